/*
 * Builds the "CPWeb" Jetty server. The war name comes from the "dcm.war" property, falling back to
 * "dcm.war", and the ports and enable flags come from properties under the "web" prefix. start
 * calls the superclass start and then startEnabledListeners.
 */
package com.cisco.nm.dcm.cs.platform.net.webserver;

import com.cisco.nm.dcm.cs.platform.jetty.JettyHttpServer;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

/**
 * Implementation of the HTTP server containing web applications that will be
 * hosted under this service element.
 */
public class CPWeb
extends JettyHttpServer
implements CPWebMBean
{
    public static final String OBJECT_NAME = "CenterPointWeb";
    // default port settings for Web server
    private static final int DEFAULT_HTTP_PORT = 10080;
    private static final int DEFAULT_HTTPS_PORT = 10443;

    public CPWeb(String configuration) throws ServiceException {
        // getPortConfig is static so it can run inside the super call, before the instance exists.
        super("CPWeb", PropertyManager.getInstance().getProperty("dcm.war", "dcm.war"), configuration, getPortConfig("web"));
    }

    /**
     * Same lookup as in WebMadeye but with defaults 10080 and 10443. For example, prefix "web"
     * reads "web.http.port", an unset enable flag counts as true, and a non-numeric port throws
     * NumberFormatException.
     */
    protected static PortConfig getPortConfig(String prefix) {  
        PropertyManager pm = PropertyManager.getInstance();
        PortConfig portConfig = new PortConfig();
        portConfig.http_port =
                Integer.parseInt(pm.getProperty(prefix + ".http.port", String.valueOf(DEFAULT_HTTP_PORT)));
        portConfig.http_enable =
                Boolean.parseBoolean(pm.getProperty(prefix + ".http.enable", String.valueOf(true)));
        portConfig.https_port =
                Integer.parseInt(pm.getProperty(prefix + ".https.port", String.valueOf(DEFAULT_HTTPS_PORT)));
        portConfig.https_enable =
                Boolean.parseBoolean(pm.getProperty(prefix + ".https.enable", String.valueOf(true)));
        return portConfig;
    }

    public void create()
    throws ServiceException               {super.create();}
    public void start ()
    throws ServiceException               {super.start() ;startEnabledListeners();}
    public void stop  ()
    throws ServiceException               {super.stop() ;}
}
