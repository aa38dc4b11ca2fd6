/*
 * Runs the web-services HTTP server by handing the parent JettyHttpServer a fixed service name, a
 * WAR name, the caller's module list and a port configuration read from properties under the "ws"
 * prefix. start runs the parent start and then startEnabledListeners; the other lifecycle methods
 * delegate to the parent or do nothing.
 */
package com.cisco.nm.dcm.cs.platform.net.webservices;

import com.cisco.nm.dcm.cs.platform.jetty.JettyHttpServer;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

public class WebServices extends JettyHttpServer implements WebServicesMBean {
    
    public WebServices(String moduleNames) {
        // getPortConfig has to be static because it runs inside the super(...) argument list,
        // before the instance exists.
        super( "WebServices", "dcm-ws.war", moduleNames, getPortConfig( "ws" ) );
    }

    /**
     * Reads four keys such as ws.http.port and ws.https.enable, each with a fallback: the DEFAULT
     * port constants or "true". A non-numeric port makes Integer.parseInt throw
     * NumberFormatException out of the constructor, and parseBoolean yields false for any text but
     * "true", ignoring case.
     */
    protected static PortConfig getPortConfig( String prefix ) {
        PropertyManager pm = PropertyManager.getInstance();
        PortConfig portConfig = new PortConfig();
        portConfig.http_port   = Integer.parseInt(     pm.getProperty( prefix + ".http.port",   "" + DEFAULT_HTTP_PORT ) );
        portConfig.http_enable =     Boolean.parseBoolean( pm.getProperty( prefix + ".http.enable", "true"                 ) );
        portConfig.https_port  = Integer.parseInt(     pm.getProperty( prefix + ".https.port",  "" + DEFAULT_HTTPS_PORT ) );
        portConfig.https_enable =     Boolean.parseBoolean( pm.getProperty( prefix + ".https.enable", "true"                 ) );
        return portConfig;
    }

    @Override
    public void create() throws ServiceException {
        super.create();
    }

    @Override
    public void start() throws ServiceException {
        super.start();
        // Listeners start only after the parent start returns; if it throws, none are started.
        startEnabledListeners();
    }

    @Override
    public void stop() throws ServiceException {
        super.stop();
    }

    @Override
    public void destroy() throws ServiceException {
    }

    @Override
    public boolean isEnabled() throws ServiceException {
        return true;
    }
    
    @Override
    public void setEnabled( boolean flag ) throws ServiceException {
    }
    
    private static final int DEFAULT_HTTP_PORT  = 8080;
    private static final int DEFAULT_HTTPS_PORT = 8443;    
}
