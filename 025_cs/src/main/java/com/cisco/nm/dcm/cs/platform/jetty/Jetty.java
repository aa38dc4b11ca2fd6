/*
 * Builds, configures and starts embedded Jetty servers from an XML configuration and a war file,
 * as a process-wide singleton that JettyHttpServer reaches through getInstance. startServer
 * configures a Server and installs a web app at the root path together with default and
 * request-log handlers. It then sets connector ports from a PortConfig by position, and either
 * starts the server directly or registers a ServerMBean for it. After that, it stops the
 * connectors that are marked disabled. The constructor must run once before any server is started,
 * and the jmxEnabled flag it stores decides which start path every later call takes.
 */
package com.cisco.nm.dcm.cs.platform.jetty;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.service.MBeanProxy;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServer;

import org.mortbay.jetty.Connector;
import org.mortbay.jetty.Handler;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.handler.DefaultHandler;
import org.mortbay.jetty.handler.HandlerCollection;
import org.mortbay.jetty.handler.RequestLogHandler;
import org.mortbay.jetty.management.ServerMBean;
import org.mortbay.jetty.webapp.WebAppContext;
import org.mortbay.util.MultiException;
import org.mortbay.xml.XmlConfiguration;

public class Jetty implements JettyMBean
{
    /**
     * Returns the instance stored by the constructor, or null if none has been built yet.
     */
    public static Jetty getInstance()
    {
        return instance;
    }

    public Jetty()
    {
        this(false);
    }

    /**
     * Stores this object as the singleton, so a second construction throws IllegalStateException
     * and getInstance keeps returning the first one.
     */
    public Jetty(boolean jmxEnabled)
    {
        if (instance != null)
        {
            throw new IllegalStateException("Attempt to instantiate Jetty singleton more than once");
        }
        instance = this;
        this.jmxEnabled = jmxEnabled;

        logger = Logger.getLogger(getClass());
        // Platform MBean server, handed to each MBeanProxy that startJmxServer creates.
        mbeanServer = ManagementFactory.getPlatformMBeanServer();
    }

    @Override
    public void create() throws ServiceException
    {
        logger.debug("Creating Jetty log sink");
    }

    //////////////////////////////////////////////////////////////////////////////
    // Interface Service
    //////////////////////////////////////////////////////////////////////////////

    @Override
    public void start() throws ServiceException
    {
        // With JMX enabled this only reaches registerJettyMBeans, which just logs, so start has no
        // effect on any server.
        if (jmxEnabled)
            registerJettyMBeans();
    }

    @Override
    public void stop() throws ServiceException
    {
        // Stopping is not supported here, because each JettyHttpServer stops and destroys its own
        // Server.
        throw new ServiceException("Not implemented");
    }

    @Override
    public void destroy() throws ServiceException
    {
        throw new ServiceException("Not implemented");
    }

    @Override
    public boolean isEnabled() throws ServiceException
    {
        // Always reports enabled, and setEnabled cannot change this.
        return true;
    }

    @Override
    public void setEnabled(boolean flag) throws ServiceException
    {
        throw new ServiceException("Not implemented");
    }

    /**
     * Returns a started Server whose disabled connectors are already stopped but still registered,
     * so JettyHttpServer can later find and start them by index. Any failure during configuration
     * and handler setup is logged and rethrown as ServiceException with the cause attached.
     */
    Server startServer(String name, String warfile, String configuration, JettyHttpServer.PortConfig portConfig)
            throws ServiceException
    {
        if (logger.isLogEnabled(Level.Debug))
            logger.debug("Starting Jetty, Server=" + name);

        Server httpServer;
        PropertyManager pm = PropertyManager.getInstance();
        try
        {
            // The XML configuration and any war path that is not a file: URL are both resolved as
            // resources through PropertyManager.
            URL url = pm.getResource(configuration);
            XmlConfiguration xmlConfig = new XmlConfiguration(url);
            httpServer = new Server();
            xmlConfig.configure(httpServer);

            // create war webapp
            logger.info("Jetty War File: " + warfile);
            // A war given as a file: URL is used directly, e.g. file:/x/app.war gives /x/app.war
            // from getFile, and any other value is looked up as a resource.
            if (warfile.startsWith("file:"))
                url = new URL(warfile);
            else
                url = pm.getResource(warfile);
            logger.info("Jetty War File: " + url.getFile());

            WebAppContext webappcontext = new WebAppContext();
            webappcontext.setContextPath("/");
            webappcontext.setWar(url.getFile());

            // create a unique directory for the tmp files
            File f = new File(url.getFile());
            {
                // Boolean.getBoolean reads the system property anm.jetty.useTmp, and unless it is
                // true the web app gets a fixed temp directory under the ime.var.run property,
                // e.g. <run>/jetty/Jetty__app.war__tmp for a war named app.war.
                if (!Boolean.getBoolean("anm.jetty.useTmp"))
                {
                    String runDir = pm.getProperty("ime.var.run");
                    String tmpdir = runDir + File.separator + "jetty" + File.separator + "Jetty__" + f.getName() + "__tmp";
                    File tdir = new File(tmpdir);
                    boolean ok = true;
                    // An existing directory is reused, and mkdirs also creates any missing parent
                    // directories.
                    if (!tdir.isDirectory())
                    {
                        ok = tdir.mkdirs();
                    }
                    if (ok)
                    {
                        webappcontext.setTempDirectory(tdir);
                        // File.deleteOnExit removes a directory at JVM exit only if it is empty by
                        // then.
                        tdir.deleteOnExit();
                        logger.info("Using Jetty run directory: " + tdir.getAbsolutePath());
                    }
                    else
                    {
                        // Failing to create the directory is only a warning, so the temp directory
                        // stays unset and startup continues.
                        String msg = "Could not create Jetty run directory: " + tdir.getAbsolutePath();
                        System.err.println("Warning: " + msg);
                        logger.warning(msg);
                    }
                }
            }
            // Classes are looked up in the parent class loader before the war's own classes.
            webappcontext.setParentLoaderPriority(true);

            HandlerCollection handlers = new HandlerCollection();
            RequestLogHandler requestLogHandler = new RequestLogHandler();

            // HandlerCollection invokes each of these handlers in turn for every request, so the
            // request log handler also sees requests that the web app served.
            handlers.setHandlers(new Handler[]
            { webappcontext, new DefaultHandler(), requestLogHandler });
            httpServer.setHandler(handlers);
        } catch (Throwable t)
        {
            logger.error("Failed to create Jetty, Server=" + name + ", " + StackTrace.asString(t));
            throw new ServiceException("Failed to create Jetty server " + name + ", " + t.getMessage(), t);
        }

        Connector[] listeners = httpServer.getConnectors();
        String proto;
        // Protocols are matched to connectors by position only: the first connector gets the http
        // settings and every later one the https settings, so the XML must list the http connector
        // first.
        int pass = 0;
        List<Connector> stops = new ArrayList<Connector>();
        for (Connector listener : listeners)
        {
            proto = "http";
            if (pass++ == 0)
                proto = "http";
            else
                proto = "https";

            // Example: with http_port 8080 enabled and https_port 8443 disabled, connector 0 gets
            // 8080, and connector 1 gets 8443 and is queued in stops.
            if (proto.equals(JettyHttpServer.Protocol.http.toString()))
            {
                listener.setPort(portConfig.http_port);
                if (!portConfig.http_enable)
                    stops.add(listener);
            } else if (proto.equals(JettyHttpServer.Protocol.https.toString()))
            {
                listener.setPort(portConfig.https_port);
                if (!portConfig.https_enable)
                    stops.add(listener);
            } else
            {
                logger.warning("Unknown jetty protocol: " + proto);
            }
        }

        // The JMX path registers a ServerMBean for the server instead of calling start here.
        if (jmxEnabled)
            startJmxServer(name, httpServer);
        else
            startNonJmxServer(name, httpServer);

        // Connectors no longer held by the server are added again once it has started; a
        // failure for one connector is logged and does not stop the loop.
        for (int i = 0; i < listeners.length; i++)
        {
            try
            {
                if (!Arrays.asList(httpServer.getConnectors()).contains(listeners[i]))
                    httpServer.addConnector(listeners[i]);
            } catch (Throwable t)
            {
                logger.warning("Failed to re-add listener" + listeners[i] + ", " + StackTrace.asString(t));
            }
        }

        // Disabled connectors are stopped only after startup, so they remain in the connector
        // array that JettyHttpServer indexes; a failure is printed and the loop continues.
        for (Connector listener : stops)
        {
            try
            {
                listener.stop();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        logger.info("Jetty server started, Server=" + name);

        return httpServer;
    }

    //////////////////////////////////////////////////////////////////////////////
    // JMX Interface
    //////////////////////////////////////////////////////////////////////////////

    private class JettyServerMBean extends ServerMBean
    {

        /**
         * Wraps the server in Jetty's ServerMBean, and startJmxServer catches the checked
         * exceptions this constructor declares.
         */
        public JettyServerMBean(Server server) throws MBeanException, InstanceNotFoundException
        {
            super(server);
        }
    }

    /**
     * Only writes a debug message, and the catch covers a failure while logging.
     */
    private void registerJettyMBeans()
    {
        try
        {
            logger.debug("Registering Jetty JMX MBeans");
        }
        catch (Throwable t)
        {
            logger.warning("Could not create Jetty MBeans, " + StackTrace.asString(t));
        }
    }

    private void startJmxServer(String name, Server httpServer) throws ServiceException
    {
        // Each call replaces the stored proxy, which is named from the org.mortbay domain, the
        // Server type and the server name.
        jettyMBean = new MBeanProxy("org.mortbay", "Server", name, mbeanServer);
        ServerMBean serverMBean;
        try
        {
            serverMBean = new JettyServerMBean(httpServer);
        } catch (Throwable t)
        {
            logger.error("Failed to create Jetty ServerMBean, " + StackTrace.asString(t));
            throw new ServiceException("Failed to create Jetty ServerMBean, " + t.getMessage(), t);
        }

        try
        {
            // A registration failure is logged and then rethrown unchanged.
            jettyMBean.register(serverMBean);
        } catch (ServiceException ex)
        {
            logger.error("Failed to start Jetty ServerMBean, " + StackTrace.asString(ex));
            throw ex;
        }
    }

    private void startNonJmxServer(String name, Server httpServer) throws ServiceException
    {
        try
        {
            for (Connector c : httpServer.getConnectors())
                logger.debug("Connector: " + c);
            // Server.start also starts every connector, including the ones that startServer stops
            // afterwards.
            httpServer.start();
        }
        catch (MultiException ex)
        {
            // Each nested failure is logged on its own, while the thrown ServiceException carries
            // only the server name and no cause.
            logger.error("Multiple exceptions starting Jetty, Server=" + name);
            for (int i = 0; i < ex.getThrowables().size(); i++)
            {
                logger.error(StackTrace.asString(ex.getThrowable(i)));
            }
            throw new ServiceException("Multiple exceptions starting Jetty, Server=" + name);
        }
        catch (Throwable t)
        {
            logger.error("Failed to start Jetty, Server=" + name + ", " + StackTrace.asString(t));
            throw new ServiceException("Failed to start Jetty server " + name + ", " + t.getMessage(), t);
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    // Variables
    //////////////////////////////////////////////////////////////////////////////

    private static Jetty instance = null;

    private final Logger logger;

    private final MBeanServer mbeanServer;

    /**
     * Proxy for the most recently registered ServerMBean, null until startJmxServer runs.
     */
    private MBeanProxy jettyMBean;

    /**
     * Fixed at construction, this flag chooses the JMX branch in both start and startServer.
     */
    private boolean jmxEnabled;
}
