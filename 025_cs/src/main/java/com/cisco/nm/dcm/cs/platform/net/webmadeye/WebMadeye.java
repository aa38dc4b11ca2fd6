/*
 * Configures and runs a Jetty-based HTTP server named "WebMadeye" that serves dcm-wme.war. Its
 * HTTP and HTTPS ports and enable flags are read from properties under the "wme" prefix before the
 * superclass is built. start runs the superclass start and then startEnabledListeners. The class
 * also holds two static limits, file view size and DB query record count, which the MBean setters
 * change for the whole process.
 */
package com.cisco.nm.dcm.cs.platform.net.webmadeye;

import com.cisco.nm.dcm.cs.platform.jetty.JettyHttpServer;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

public class WebMadeye
extends JettyHttpServer
implements WebMadeyeMBean
{
    private static final int DEFAULT_HTTP_PORT  = 8083;
    private static final int DEFAULT_HTTPS_PORT = 10448;
    public WebMadeye(String configuration)
    {
        super("WebMadeye", "dcm-wme.war", configuration, getPortConfig("wme"));
    }
    
    /**
     * Each key falls back to a default: with no "wme.http.port" set, http_port is 8083. A
     * non-numeric port throws NumberFormatException, and Boolean.parseBoolean treats any value
     * other than "true" (ignoring case) as false.
     */
    protected static PortConfig getPortConfig(String prefix)
    {
        PropertyManager pm=PropertyManager.getInstance();
        PortConfig portConfig=new PortConfig();
        portConfig.http_port=Integer.parseInt(pm.getProperty(prefix + ".http.port",String.valueOf(DEFAULT_HTTP_PORT)));
        portConfig.http_enable=Boolean.parseBoolean(pm.getProperty(prefix + ".http.enable",String.valueOf(true)));

        portConfig.https_port=Integer.parseInt(pm.getProperty(prefix + ".https.port",String.valueOf(DEFAULT_HTTPS_PORT)));
        portConfig.https_enable=Boolean.parseBoolean(pm.getProperty(prefix + ".https.enable",String.valueOf(true)));
        return portConfig;
    }
    public void create()
    throws ServiceException               {super.create();}
    public void start ()
    throws ServiceException               {super.start();startEnabledListeners();}
    public void stop  ()
    throws ServiceException               {super.stop();}
    /**
     * destroy does nothing, isEnabled always reports true, and setEnabled ignores its argument.
     */
    public void destroy()                 {}
    public boolean isEnabled()            {return true;}
    public void setEnabled(boolean flag)  {};

    public void setFileViewLimit(int maxSize)
    {
        // This writes a static field, so the new limit applies to every instance and to any code
        // that reads WebMadeye.viewFileLimit directly.
        viewFileLimit = maxSize;
    }
    public int getFileViewLimit()
    {
        return viewFileLimit;
    }
    public void setDbQueryLimit(int maxSize)
    {
        dbQueryLimit = maxSize;
    }
    public int getDbQueryLimit()
    {
        return dbQueryLimit;
    }
    /**
     * Determine maximum amount of file content displayed.
     */
    public static int viewFileLimit = 1000000;

    /**
     * Determine maximum number of records returned for DB query.
     */
    public static int dbQueryLimit = 5000;
}
