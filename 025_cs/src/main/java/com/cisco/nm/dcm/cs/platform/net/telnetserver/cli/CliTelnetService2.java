/*
 * Runs the same CLI telnet server under a plain create/start/stop/destroy service contract instead
 * of HA state changes. The port is read once in the constructor from the "cs.telnet.port"
 * property. start builds and starts a CliTelnetServer on that port, and stop tears it down. The
 * started flag and telnetServer field are shared between the two synchronized private helpers. The
 * service always reports itself enabled and rejects attempts to change that.
 */
package com.cisco.nm.dcm.cs.platform.net.telnetserver.cli;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.service.Service2;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

public class CliTelnetService2
implements Service2, CliTelnetService2MBean {
    public static final String OBJECT_NAME = "TelnetCli";


    //
    // Public
    //

    // config

    public int getPort() {
        return port;
    }

    public synchronized void setPort(int port)
            throws IllegalArgumentException, ServiceException {
        // Only affects the next start; a server that is already running keeps its port.
        this.port = port;
    }

    // service lifecycle

    public CliTelnetService2() throws ServiceException {
        logger = Logger.getLogger(getClass().getPackage().getName());

        // port is read directly from the property manager
        PropertyManager props = PropertyManager.getInstance();
        String val = props.getProperty("cs.telnet.port");
        // If the property is missing or not numeric, parseInt throws NumberFormatException and
        // construction fails.
        port = Integer.parseInt(val);
    }

    CliTelnetServer getTelnetServer() {
        return telnetServer;
    }

    // Service2
    public void create() throws ServiceException {
    }

    public void start() throws ServiceException {
        startTelnetServer();
    }

    public void stop() throws ServiceException {
        stopTelnetServer();
    }

    public void destroy() throws ServiceException {
    }

    public boolean isEnabled() throws ServiceException {
        // service is always enabled
        return true;
    }

    public void setEnabled(boolean flag) throws ServiceException {
        throw new UnsupportedOperationException("can't do this yet");
    }

    //
    // Private
    //
    private synchronized void startTelnetServer()
            throws ServiceException {
        logger.info("Starting telnet server");
        try {
            String name = "CliTelnetService";
            telnetServer = new CliTelnetServer(name, System.getProperties(), getPort());
            telnetServer.start();
            // Set inside the try after start succeeds, so a failed start leaves started false.
            started = true;
        } catch (Throwable t) {
            String s = "Failed to create CLI telnet server, ";
            logger.error(s + StackTrace.asString(t));
            throw new ServiceException(s + t.getMessage(), t);
        }
        logger.info("Telnet server started on port " + port);
    }

    private synchronized void stopTelnetServer() throws ServiceException {
        logger.info("Stopping telnet server");
        // Stopping when not started does nothing beyond the log line above.
        if (!started) {
            return;
        }
        try {
            // On failure the field and flag are kept, so a retried stop calls stop on the same
            // server.
            telnetServer.stop();
        } catch (Throwable t) {
            String s = "Failed to stop CLI telnet server, ";
            logger.warning(s + StackTrace.asString(t));
            throw new ServiceException(s + t.getMessage(), t);
        }
        telnetServer = null;
        started = false;
        logger.info("Telnet server stopped on port " + port);
    }
    /** logger */
    private Logger logger;
    /** state */
    private boolean started = false;
    private CliTelnetServer telnetServer = null;
    // connection parameters
    private int port;
}
