package com.cisco.nm.dcm.cs.platform.ha.cluster;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;
import com.cisco.nm.dcm.cs.platform.system.Container;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timed interface monitor; polls the ethernet controller to ensure that the
 * floating IP address (for which it is monitoring) is bound to the hardware.
 * Lets the current node self-terminate if the interface controller does not
 * assign the floating IP address.
 */
class FloatingIpMonitor extends TimerTask {
    static public final String _id =
        "$Header$";

    /**
     * The monitored IP is in an unknown state.
     */
    static public final short STATE_UNKNOWN = 0;

    /**
     * The monitored IP is bound to the hardware.
     */
    static public final short STATE_OK = 1;

    /**
     * The monitored IP has become unbound from the hardware.
     */
    static public final short STATE_FAILED = 2;

    private static final String PROP_MONITOR_DISABLED =
        "inkra.cluster.disable-ifmonitor";

    /**
     * Construct a FloatingIp monitor.
     * @param  interval  the time between polls expressed as milliseconds
     * @param  ip  the floating IP address to monitor
     * @param  node  the cluster node owning the floating IP
     */
    public FloatingIpMonitor(long interval, FloatingIp ip, ClusterNode node) {
        this.interval = interval;
        this.ip = ip;
        this.node = node;

        // Setup logging

        log = Logger.getLogger(Configuration.getLoggerId());
        userLog = Logger.getUserLogger(Configuration.getLoggerId());

        if (!Boolean.getBoolean(PROP_MONITOR_DISABLED)) {
            timer = new Timer(true);
            timer.schedule(this, interval, interval);
            if (log.isLogEnabled(Level.Debug))
                log.debug(toString());
        }
    }

    /**
     * Stop this interface controller monitor.
     */
    public void stop() {
        if (timer == null)
            return;

        timer.cancel();
        timer = null;
    }

    /**
     * Get the time between polls.
     * @return  polling interval expressed as milliseconds
     */
    public long getInterval() {
        return interval;
    }

    /**
     * Get the time at which the monitor last checked the status of the watched
     * floating IP address.
     * @return  the time the monitor checked the status of the floating IP
     *          expressed in milliseconds
     */
    public long getTimeLastMonitored() {
        return timeLastMonitored;
    }

    /**
     * Get the monitor state with respect to the floating IP address.
     * @return  the monitor state with respect to the floating IP
     */
    public short getState() {
        return state;
    }

    /**
     * Timer callback. Verify the floating IP is bound to the hardware; if not,
     * halt this node.
     */
    public void run() {

        // This method is run from the context of a scheduler thread.
        // Rename it for monitoring and logging purposes.
        // We only need to change the name once for the duration of the
        // program. Top level exception handling is not important.
        if (timeLastMonitored == -1) {
            try {
                Thread.currentThread().setName("HaFloatingIpMonitor");
            } catch (Throwable t) {
                // No exception handling
            }
        }

        timeLastMonitored = System.currentTimeMillis();
        try {
            if (ip.isHealthy()) {
                state = STATE_OK;
            } else {
                state = STATE_FAILED;

                userLog.error("HA",
                              (short) 3000,
                              new Object[] {ip.getAddress(),
                                            ip.getInterfaceIp()});

                // Have the container instance perform a halt().
                StringBuffer s = new StringBuffer();
                s.append("Floating IP address ");
                s.append(ip.getAddress());
                s.append(" no longer bound to network interface ");
                s.append(ip.getInterfaceIp());
                s.append(". Possible cause - cable disconnected, network ");
                s.append("interface disabled, unsupported OS version.");

                Container.getInstance().halt(s.toString());
            }
        } catch (MonitorException ex) {
            log.warning("Unexpected exception monitoring floating IP: " +
                        StackTrace.asString(ex));
        }
    }

    /**
     * Return a String representation of this object.
     * @return  String representation of this object
     */
    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("[FloatingIpMonitor ");
        s.append(ip.getAddress());
        s.append(": interval=");
        s.append(getInterval());
        s.append(", state=");
        switch (getState()) {
        case STATE_UNKNOWN:
            s.append("unknown");
            break;
        case STATE_OK:
            s.append("ok");
            break;
        case STATE_FAILED:
            s.append("failed");
            break;
        default:
            s.append("invalid state");
        }
        s.append(", timeLastMonitored=");
        s.append(getTimeLastMonitored());
        s.append("] ");
        return s.toString();
    }

    /**
     * Polling interval.
     */
    private long interval;

    /**
     * Object to monitor.
     */
    private FloatingIp ip;

    /**
     * Timer.
     */
    private Timer timer;

    /**
     * Last time the ethernet controller was polled.
     */
    private long timeLastMonitored = -1;

    /**
     * Current state of the floating IP relative to the hardware.
     */
    private short state = STATE_UNKNOWN;

    private LoggingService log;
    private UserLoggingService userLog;

    ClusterNode node;
}
