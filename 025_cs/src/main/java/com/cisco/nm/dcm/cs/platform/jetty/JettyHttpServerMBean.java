/*
 * Declares the JMX operations for one Jetty HTTP server: starting, stopping and moving the port of
 * a listener chosen by protocol, plus for both http and https an enabled flag, a port and a
 * running state.
 */
package com.cisco.nm.dcm.cs.platform.jetty;

import com.cisco.nm.dcm.cs.platform.service.Service2MBean;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;

/**
 * JMX interface for Jetty HTTP server.
 */
public interface JettyHttpServerMBean extends Service2MBean
{

    // ////////////////////////////////////////////////////////////////////////////
    // Generic listener-based operations
    // ////////////////////////////////////////////////////////////////////////////

    public boolean isListenerStarted(JettyHttpServer.Protocol proto) throws IllegalArgumentException;

    /**
     * IllegalArgumentException covers an invalid protocol, and JettyException a failure of the
     * listener itself.
     */
    void startListener(JettyHttpServer.Protocol proto) throws IllegalArgumentException, JettyException;

    void stopListener(JettyHttpServer.Protocol proto) throws IllegalArgumentException, JettyException;

    /**
     * port is the new listening port for the listener of the chosen protocol.
     */
    void changeListenerPort(JettyHttpServer.Protocol proto, int port) throws IllegalArgumentException, JettyException;

    //////////////////////////////////////////////////////////////////////////////
    // HTTP based attributes
    //////////////////////////////////////////////////////////////////////////////

    boolean isHttpEnabled();

    /**
     * Setters declare ServiceException so that a failed change to the live listener reaches the
     * JMX client.
     */
    void setHttpEnabled(boolean flag) throws ServiceException;

    int getHttpPort();

    void setHttpPort(int port) throws IllegalArgumentException, ServiceException;

    /**
     * In JettyHttpServer this checks the live connector, whereas isHttpEnabled returns the stored
     * configuration flag.
     */
    boolean isHttpRunning();

    //////////////////////////////////////////////////////////////////////////////
    // HTTPS based attributes
    //////////////////////////////////////////////////////////////////////////////

    boolean isHttpsEnabled();

    void setHttpsEnabled(boolean flag) throws ServiceException;

    int getHttpsPort();

    boolean isHttpsRunning();

    void setHttpsPort(int port) throws IllegalArgumentException, ServiceException;

}
