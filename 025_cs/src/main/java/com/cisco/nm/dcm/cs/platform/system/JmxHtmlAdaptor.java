/*
 * Runs an HtmlAdaptorServer, an HTML view of MBeans, on a port read from cs.jmx.htmlAdaptor.port,
 * which defaults to 8082. create() builds the adaptor and adds a user login when both the user and
 * password properties are set. It then registers the adaptor in the platform MBean server as
 * Adaptor:type=html. start() starts the adaptor only when that login exists. stop and destroy use
 * fields that create fills in, so create must run first.
 */
package com.cisco.nm.dcm.cs.platform.system;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.service.MBeanProxy;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.sun.jdmk.comm.AuthInfo;
import com.sun.jdmk.comm.HtmlAdaptorServer;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class JmxHtmlAdaptor implements JmxHtmlAdaptorMBean {
    /**
     * Each constructor assigns this, so getInstance returns the last adaptor built and constructs
     * one only when none exists yet.
     */
    private static JmxHtmlAdaptor instance;

    private int port;
    private HtmlAdaptorServer adaptor;
    private MBeanProxy adaptorMBean;
    private AuthInfo login;

    public static JmxHtmlAdaptor getInstance() {
        if (instance == null) {
            instance = new JmxHtmlAdaptor();
        }
        return instance;
    }

    public JmxHtmlAdaptor() {
        synchronized (JmxHtmlAdaptor.class) {
            PropertyManager pm = PropertyManager.getInstance();
            String val = pm.getProperty("cs.jmx.htmlAdaptor.port", "8082");
            // A non-numeric port value makes Integer.valueOf throw NumberFormatException out of
            // the constructor.
            port = Integer.valueOf(val);
            instance = this;
        }
    }

    public JmxHtmlAdaptor(int port) {
        this();
        // The property is still read first, so a malformed port property fails even when a port is
        // passed.
        this.port = port;
    }
    
    public int getPort() {
        return port;
    }

    public void create() throws ServiceException {
        ObjectName adaptorName;
        try {
            adaptorName = new ObjectName("Adaptor:type=html");
        } catch (MalformedObjectNameException ex) {
            throw new ServiceException("Failed to create Adaptor object name", ex);
        }
        adaptor = new HtmlAdaptorServer(port);
        // the view answers only the login that the settings name; without one it stays stopped
        PropertyManager pm = PropertyManager.getInstance();
        String user = pm.getProperty("cs.jmx.htmlAdaptor.user");
        String password = pm.getProperty("cs.jmx.htmlAdaptor.password");
        // If either property is missing, login stays null and isEnabled reports false.
        if (user != null && password != null) {
            login = new AuthInfo(user, password);
            adaptor.addUserAuthenticationInfo(login);
        }
        MBeanServer mbeanServer = ManagementFactory.getPlatformMBeanServer();
        adaptorMBean = new MBeanProxy(adaptorName, mbeanServer);
        adaptorMBean.register(adaptor);
    }

    public void start() throws ServiceException {
        if (!isEnabled()) {
            Logger.getLogger(JmxHtmlAdaptor.class).warning("JmxHtmlAdaptor not started: no login set "
                + "(cs.jmx.htmlAdaptor.user, cs.jmx.htmlAdaptor.password)");
            return;
        }
        adaptor.start();
    }

    public void stop() throws ServiceException {
        adaptor.stop();
    }

    public void destroy() throws ServiceException {
        adaptorMBean.unregister();
        // Once this runs, create() must run again before start, stop or destroy.
        adaptor = null;
        adaptorMBean = null;
    }

    public boolean isEnabled() throws ServiceException {
        return login != null;
    }

    /**
     * Enablement depends only on the login properties; this setter has no effect.
     */
    public void setEnabled(boolean flag) throws ServiceException {
    }

}
