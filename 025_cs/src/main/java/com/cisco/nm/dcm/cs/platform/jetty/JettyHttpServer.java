/*
 * Manages one named Jetty server as a service with JMX-visible listener controls, and delegates
 * building and starting the server to the Jetty singleton. The PortConfig passed in is held by
 * reference: startServer reads it to set connector ports and enable states, and the setters write
 * it back after changing the live connector. Listeners are found by position in the server's
 * connector array, index 0 for http and index 1 for https. Listener operations therefore need
 * start to have run and the configuration to define connectors in that order. create must run
 * before any method that logs, because the logger is assigned there and cleared by destroy.
 */
package com.cisco.nm.dcm.cs.platform.jetty;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.Port;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.util.LinkedHashMap;

import org.mortbay.jetty.Connector;
import org.mortbay.jetty.Server;

public class JettyHttpServer implements JettyHttpServerMBean
{
    /**
     * Defines configured ports and listener enable states.
     * The port values are assigned to the target listeners once the servers
     * gets started.
     */
    public static class PortConfig
    {
        /**
         * Port written to the first connector at startup and changed through setHttpPort.
         */
        public int http_port;

        /**
         * When false, the first connector is stopped right after the server starts.
         */
        public boolean http_enable;

        public int https_port;

        public boolean https_enable;
    }

    /**
     * Holds a port and enable flag for one protocol; the port starts at -1 and enable at false.
     */
    private static class ProtocolConfig
    {
        public final Protocol proto;

        public int port;

        public boolean enable;

        public ProtocolConfig(Protocol proto)
        {
            this.proto = proto;
            port = -1;
        }
    }

    /**
     * Protocol-keyed map that keeps insertion order.
     */
    private static class PCM extends LinkedHashMap<Protocol, ProtocolConfig>
    {

    }

    /**
     * Only records the settings, so no server exists until start runs; delegates with
     * startListeners false.
     */
    public JettyHttpServer(String name, String warFile, String configuration, PortConfig portConfig)
    {
        this(name, warFile, configuration, portConfig, false);
    }

    /**
     * Stores the arguments without checks, keeping portConfig as the caller's own object.
     */
    private JettyHttpServer(String name, String warFile, String configuration, PortConfig portConfig,
            boolean startListeners)
    {
        this.name = name;
        this.warFile = warFile;
        this.portConfig = portConfig;
        this.protocols = new PCM();
        this.configuration = configuration;
    }

    //////////////////////////////////////////////////////////////////////////////
    // Interface Service
    //////////////////////////////////////////////////////////////////////////////

    @Override
    public void start() throws ServiceException
    {
        // A second start while a server is held does nothing.
        if (httpServer != null)
        {
            return;
        }

        // Jetty must already be constructed, because getInstance returns null before that.
        Jetty jetty = Jetty.getInstance();
        httpServer = jetty.startServer(name, warFile, configuration, portConfig);
    }

    @Override
    public void stop() throws ServiceException
    {
        if (httpServer == null)
        {
            return;
        }

        try
        {
            httpServer.stop();
        } catch (InterruptedException ex)
        {
            // interrupted while stopping; the interrupt is kept and the server reference retained
            Thread.currentThread().interrupt();
            String s = "Interrupted while stopping Jetty server, ";
            logger.warning(s + StackTrace.asString(ex));
            throw new ServiceException(s + ex.getMessage(), ex);
        } catch (Throwable t)
        {
            String s = "Failed to stop Jetty server, ";
            logger.warning(s + StackTrace.asString(t));
            throw new ServiceException(s + t.getMessage(), t);
        }

        try
        {
            // Destroy failures are only logged, so the reference is still cleared below.
            httpServer.destroy();
        } catch (Throwable t)
        {
            logger.warning("Failed to destroy Jetty server, " + StackTrace.asString(t));
        }

        // Clearing the reference lets a later start build a fresh server.
        httpServer = null;
    }

    @Override
    public void destroy() throws ServiceException
    {
        // After this, create must run again before any method that logs.
        logger = null;
    }

    @Override
    public void create() throws ServiceException
    {
        logger = Logger.getLogger(getClass());
    }

    @Override
    public boolean isEnabled() throws ServiceException
    {
        return true;
    }

    @Override
    public void setEnabled(boolean flag) throws ServiceException
    {
        // Disabling is refused, and enabling does nothing.
        if (!flag)
        {
            throw new ServiceException("Cannot disable service");
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    // Interface JettyHttpServerMBean
    //////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean isHttpEnabled()
    {
        return portConfig.http_enable;
    }

    @Override
    public void setHttpEnabled(boolean flag) throws ServiceException
    {
        // The stored flag changes only after startStop succeeds, so a failure leaves isHttpEnabled
        // as it was.
        startStop(Protocol.http, flag);
        portConfig.http_enable = flag;
    }

    @Override
    public int getHttpPort()
    {
        return portConfig.http_port;
    }

    @Override
    public void setHttpPort(int port) throws IllegalArgumentException, ServiceException
    {
        setPort(Protocol.http, port);

        portConfig.http_port = port;
    }

    @Override
    public boolean isHttpsEnabled()
    {
        return portConfig.https_enable;
    }

    @Override
    public void setHttpsEnabled(boolean flag) throws ServiceException
    {
        startStop(Protocol.https, flag);
        portConfig.https_enable = flag;
    }

    @Override
    public int getHttpsPort()
    {
        return portConfig.https_port;
    }

    @Override
    public void setHttpsPort(int port) throws IllegalArgumentException, ServiceException
    {
        setPort(Protocol.https, port);

        portConfig.https_port = port;
    }

    /**
     * Moves the live listener to a new port. Asking for its current port returns before the range
     * and availability checks, so that request succeeds without them.
     */
    private void setPort(Protocol proto, int port) throws IllegalArgumentException, ServiceException
    {
        Connector listener = getListener(proto);
        if (listener == null)
        {
            throw new ServiceException("Cannot set port to " + port + " - no " + "listener found for " + proto);
        }

        int oldPort = getListener(proto).getPort();
        if (port == oldPort)
        {
            return;
        }

        // A range failure is an argument error, while an unavailable port is reported as
        // ServiceException.
        if (!Port.isInRange(port))
        {
            throw new IllegalArgumentException(port + " is out of range");
        }

        if (!Port.isAvailable(port))
        {
            throw new ServiceException("Port " + port + " is in use or unavailable");
        }

        try
        {
            // Any failure from changeListenerPort, including its IllegalArgumentException for a
            // clash, is wrapped in ServiceException.
            changeListenerPort(proto, port);
        } catch (Exception ex)
        {
            throw new ServiceException("Failed to change " + proto + " port, " + ex.getMessage(), ex);
        }
    }

    @Override
    public boolean isHttpRunning()
    {
        // Any ServiceException, such as a missing listener, is reported as not running.
        try
        {
            return isRunning(Protocol.http);
        } catch (ServiceException e)
        {
            return false;
        }
    }

    @Override
    public boolean isHttpsRunning()
    {
        try
        {
        return isRunning(Protocol.https);
        }
        catch (ServiceException e)
        {
            return false;
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    // Private
    //////////////////////////////////////////////////////////////////////////////

    private void startStop(Protocol proto, boolean flag) throws ServiceException
    {
        // Brings one listener to the state given by flag, e.g. flag true on a listener that is
        // already started returns at once.
        Connector listener = getListener(proto);
        if (listener == null)
        {
            throw new ServiceException("Cannot change enable to " + flag + " - no " + "listener found for " + proto);
        }

        if (flag == listener.isStarted())
        {
            return;
        }

        try
        {
            if (flag)
            {
                startListener(proto);
            } else
            {
                stopListener(proto);
            }
        } catch (Exception ex)
        {
            throw new ServiceException("Failed to " + ((flag) ? "start" : "stop") + " " + proto + " listener, "
                    + ex.getMessage(), ex);
        }
    }

    private boolean isRunning(Protocol proto) throws ServiceException
    {
        // Without a server nothing is running, and this check comes before getListener
        // dereferences the server.
        if (httpServer == null)
        {
            return false;
        }

        Connector listener = getListener(proto);
        if (listener == null)
        {
            throw new ServiceException("No listener found for " + proto);
        }

        return listener.isStarted();
    }

    /**
     * Starts each listener whose stored enable flag is true; a failure for one is logged and the
     * remaining listeners are still tried.
     */
    protected void startEnabledListeners() throws ServiceException
    {
        Connector[] listeners = httpServer.getConnectors();

        for (int i = 0; i < listeners.length; i++)
        {
            // The connector index selects the protocol, matching getListener: index 0 is http and
            // index 1 is https; further connectors are skipped.
            if (i >= Protocol.values().length)
            {
                continue;
            }
            Protocol proto = Protocol.values()[i];
            switch (proto)
            {
                case http:
                    if (!isHttpEnabled())
                    {
                        continue;
                    }
                    break;

                case https:
                    if (!isHttpsEnabled())
                    {
                        continue;
                    }
                    break;

                default:
                    continue;
            }

            try
            {
                startListener(proto);
            } catch (JettyException ex)
            {
                logger.error("Failed to start listener for " + proto + " - " + ex.getMessage(), ex);
            }
        }
    }

    /**
     * Returns the first connector of this server configured with the given port, or null if none
     * is; connectors of other servers are not checked.
     */
    private Connector getListener(int port)
    {
        Connector[] listeners = httpServer.getConnectors();

        for (int i = 0; i < listeners.length; i++)
        {
            if (listeners[i].getPort() == port)
            {
                return listeners[i];
            }
        }

        return null;
    }

    /**
     * Constant order matters, because startEnabledListeners maps connector index i to values()[i].
     */
    public enum Protocol
    {
        http, https;

        /**
         * Enum.valueOf needs the exact constant name, so an unknown name or a different case such
         * as HTTP throws IllegalArgumentException.
         */
        public static Protocol toProtocol(String p)
        {
            return Protocol.valueOf(p);
        }
    }

    /**
     * Maps a protocol to a fixed connector index, so the server must define at least two
     * connectors for https or the array access throws.
     */
    private Connector getListener(Protocol protocol)
    {
        if (protocol == null)
        {
            return null;
        }

        if (protocol == Protocol.http)
        {
            return httpServer.getConnectors()[0];
        }
        else if (protocol == Protocol.https)
        {
            return httpServer.getConnectors()[1];
        }
        return null;
    }

    //////////////////////////////////////////////////////////////////////////////
    // Interface JettyHttpServerMBean
    //////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean isListenerStarted(Protocol proto) throws IllegalArgumentException
    {
        // getListener returns null only for a null protocol, which is rejected here.
        Connector listener = getListener(proto);
        if (listener == null)
        {
            throw new IllegalArgumentException(proto + " is not a valid protocol");
        }
        return listener.isStarted();
    }

    @Override
    public void startListener(Protocol proto) throws IllegalArgumentException, JettyException
    {
        // Repeated start requests are logged and ignored rather than failing.
        if (isListenerStarted(proto))
        {
            logger.info("Ignoring start request for listener for "
                    + "protocol " + proto + ", already started");
            return;
        }

        Connector listener = getListener(proto);
        logger.info("Starting " + proto + " listener on port " + listener.getPort());

        try
        {
            // Any throwable from the connector is logged as a warning and rethrown as
            // JettyException.
            listener.start();
        } catch (Throwable t)
        {
            String s = "Failed to start " + proto + " listener on " + "port " + listener.getPort() + ", ";
            logger.warning(s + StackTrace.asString(t));
            throw new JettyException(s + t.getMessage(), t);
        }
    }

    @Override
    public void stopListener(Protocol proto) throws IllegalArgumentException, JettyException
    {
        if (!isListenerStarted(proto))
        {
            logger.info("Ignoring stop request for " + proto + " listener " + "- already stopped");
            return;
        }

        logger.info("Stopping " + proto + " listener on port " + getListener(proto).getPort());

        Connector listener = getListener(proto);
        try
        {
            listener.stop();
        } catch (Throwable t)
        {
            String s = "Failed to stop " + proto + " listener, ";
            logger.warning(s + StackTrace.asString(t));
            throw new JettyException(s + t.getMessage(), t);
        }
    }

    @Override
    public void changeListenerPort(Protocol proto, int newPort) throws IllegalArgumentException, JettyException
    {
        Connector listener = getListener(proto);
        if (listener == null)
        {
            throw new IllegalArgumentException("Cannot set port to " + newPort + " - no " + "listener found for "
                    + proto);
        }

        int oldPort = listener.getPort();

        logger.info("Changing http listener port from " + oldPort + " to " + newPort);

        if (oldPort == newPort)
        {
            return;
        }

        // Only this server's own connectors are checked for a clash, and a clash is thrown before
        // the listener is touched.
        Connector conflictListener = getListener(newPort);
        if (conflictListener != null)
        {
            throw new IllegalArgumentException("port " + newPort + " is already in use");
        }
        boolean wasStarted = false;
        // A started listener is stopped, moved and restarted; if setPort fails, the listener stays
        // stopped and the error is thrown.
        if (listener.isStarted())
        {
            wasStarted = true;
            stopListener(proto);
        }
        try
        {
            listener.setPort(newPort);
        } catch (Throwable t)
        {
            String s = "Failed to set listener port to " + newPort + ", ";
            logger.warning(s + StackTrace.asString(t));
            throw new JettyException(s + t.getMessage(), t);
        }
        if (wasStarted)
        {
            // Restarting goes through startListener, so a failure to bind the new port surfaces as
            // JettyException.
            startListener(proto);
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    // Variables
    //////////////////////////////////////////////////////////////////////////////

    private String name;

    /**
     * Null until create runs and again after destroy.
     */
    private Logger logger;

    private String warFile;

    /**
     * Shared with the caller and read by Jetty.startServer during startup.
     */
    protected PortConfig portConfig;

    protected final PCM protocols;

    private String configuration;

    /**
     * Null before start and after a successful stop, which lets start and stop return early when
     * they have nothing to do.
     */
    private Server httpServer;
}
