/*
 * Runs a CLI telnet server as a managed service whose lifecycle follows high-availability state
 * changes. setServiceHaState drives it: ACTIVE builds and starts a CliTelnetServer on the
 * configured port, STANDBY only reports RUNNING readiness without opening a socket, and UNASSIGNED
 * stops the server. The started flag and telnetServer field are the shared state, guarded by the
 * synchronized lifecycle methods, and startActiveService checks the flag so a repeated ACTIVE does
 * not open a second server. Port and enabled settings are delegated to a CliTelnetServerConfigImpl
 * built in the constructor with this service passed in.
 */
package com.cisco.nm.dcm.cs.platform.net.telnetserver.cli;

import com.cisco.nm.dcm.cs.platform.ha.HaReadinessState;
import com.cisco.nm.dcm.cs.platform.ha.HaState;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.service.ServiceMBeanSupport;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

public class CliTelnetService
extends ServiceMBeanSupport
implements CliTelnetServiceMBean
{
    public static final String OBJECT_NAME = "TelnetCli";


    //
    // Public
    //

    // config

    public int getPort()
    {
        return config.getPort();
    }

    /**
     * The new port is only stored in config; a server that is already running keeps its socket,
     * and the value is used the next time startTelnetServer reads getPort().
     */
    public synchronized void setPort(int port)
    throws IllegalArgumentException, ServiceException
    {
        config.setPort(port);
    }

    // service lifecycle

    public CliTelnetService()
    throws ServiceException
    {
        config = new CliTelnetServerConfigImpl(this);
    }

    CliTelnetServer getTelnetServer()
    {
        return telnetServer;
    }

    // ServiceSupport

    protected synchronized void createService()
    throws ServiceException
    {
    }

    protected synchronized void setServiceHaState(HaState haState)
    throws ServiceException
    {
        if (logger.isLogEnabled(Level.Debug))
            logger.debug("Setting HA state to " + haState);
        // Any HaState constant not listed here falls to default and raises
        // IllegalArgumentException rather than ServiceException.
        switch (haState)
        {
        case UNASSIGNED:
            stopService();
            break;

        case STANDBY:
            setHaReadinessState(HaReadinessState.RUNNING);
            break;

        case ACTIVE:
            // The server is started before readiness is reported, so if startActiveService throws
            // ServiceException, RUNNING is never set.
            startActiveService();
            setHaReadinessState(HaReadinessState.RUNNING);
            break;

        default:
            throw new IllegalArgumentException(
                    "state value is invalid: " + haState);

        }
    }

    protected void serviceHealthCheck(int checkLevel)
    {
        // no health checks are performed for any check level
        switch (checkLevel)
        {
        default:
            return;
        }
    }

    /**
     * When not started it only reports STOPPED readiness, so it is safe to call on UNASSIGNED even
     * if the server never ran.
     */
    protected synchronized void stopService()
    throws ServiceException
    {
        if (!started)
        {
            setHaReadinessState(HaReadinessState.STOPPED);
            return;
        }
        // If stop throws, telnetServer and started are left as they were, so the service still
        // counts as started and a later stopService calls stop on the same server again.
        try
        {
            telnetServer.stop();
        }
        catch (Throwable t)
        {
            String s = "Failed to stop CLI telnet server, ";
            logger.warning(s + StackTrace.asString(t));
            throw new ServiceException(s + t.getMessage(), t);
        }
        // Dropping the reference means the next ACTIVE builds a fresh CliTelnetServer instead of
        // restarting this one.
        telnetServer = null;
        started = false;
        setHaReadinessState(HaReadinessState.STOPPED);
    }

    protected synchronized void destroyService()
    {
    }

    protected boolean isServiceEnabled()
    {
        return config.isTelnetServerEnabled();
    }

    protected void setServiceEnabled(boolean flag)
    throws ServiceException
    {
        config.setTelnetServerEnabled(flag);
    }

    //
    // Private
    //

    // ha mate state

    private void startActiveService()
    throws ServiceException
    {
        if (started)
        {
            logger.debug("Telnet server is already started, returning");
            return;
        }

        // When coming from STANDBY, config is refreshed from system properties before the port is
        // read, so settings changed during standby are picked up.
        if (getLastHaState() == HaState.STANDBY)
        {
            logger.debug("Reloading configuration from system properties");
            config.loadFromSystemProperties();
        }

        startTelnetServer();
        // Set only after startTelnetServer returns normally; if it throws, started stays false and
        // a later ACTIVE tries again.
        started = true;
    }

    private void startTelnetServer()
    throws ServiceException
    {
        logger.debug("Starting telnet server");
        try {
            String name = "CliTelnetService";
            // Each start creates a new server, handing it all JVM system properties along with the
            // port.
            telnetServer = new CliTelnetServer(name, System.getProperties(), getPort());
            telnetServer.start();
        } catch (Throwable t) {
            String s = "Failed to create CLI telnet server, ";
            logger.error(s + StackTrace.asString(t));
            throw new ServiceException(s + t.getMessage(), t);
        }
        // config.getPort() is the same value getPort() returned when the server was built.
        logger.debug("Telnet server started on port " + config.getPort());
    }

    /** internal config */
    private CliTelnetServerConfigImpl config;
    /** state */
    private boolean started = false;
    private CliTelnetServer telnetServer = null;
}
