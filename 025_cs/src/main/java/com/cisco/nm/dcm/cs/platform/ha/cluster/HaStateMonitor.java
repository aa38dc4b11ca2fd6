package com.cisco.nm.dcm.cs.platform.ha.cluster;

import com.cisco.nm.dcm.cs.platform.ha.manager.HaAdministrativeState;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaRole;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Monitor the state transition of participants to the requested role and admin
 * state. If all participants have not acheived the state within the specified
 * timeout interval, halt the system with notice.
 * 
 */
class HaStateMonitor extends TimerTask 
{
    /**
     * Start a timer for the given role and admin state. The check in
     * run() is performed once when the timer expires.
     *  
     */
    public HaStateMonitor(HaRole role, 
                          HaAdministrativeState state, 
                          long timeout, 
                          HaManagerImpl manager) 
    {
        this.role    = role;
        this.state   = state;
        this.timeout = timeout;
        this.manager = manager;

        log = Logger.getLogger(Configuration.getLoggerId());

        timer = new Timer(true);
        timer.schedule(this, timeout);

        if (log.isLogEnabled(Level.Debug))
            log.debug(toString());
    }

    /**
     * Stop this state monitor.
     */
    
    public void stop() {
        if (timer == null)
            return;

        timer.cancel();
        timer = null;
    }

    /**
     * Get the state transition timeout.
     * 
     * @return timeout expressed as milliseconds
     */
    
    public long getTimeout() {
        return timeout;
    }

	private static final String RECOVERY_DISABLED_PROPERTY = "inkra.cluster.state.recovery.disable";

    /**
     * Timer callback. Verify the given state has been reached by all
     * participating HaManagebles. If not, halt the node.
     */
    
    public void run() 
    {
        // If the system has transitioned to another role, ignore
        // this expire and stop the timer.
        if (manager.getRole() != role) {
            stop();
            return;
        }

        if (!manager.isSynced()) {
            StringBuffer s = new StringBuffer();
            s.append("HaManageables failed to reach ");  
            s.append(role);
            s.append(", ");
            s.append(state);
            s.append(" state within ");
            s.append(timeout);
            s.append(" msec timeout interval [");
            s.append(manager.getHaManageables());
            s.append("]");

			// read property for indicating the system should
			// continue despite error
			if (!Boolean.getBoolean(RECOVERY_DISABLED_PROPERTY))
			{
                log.error(s.toString());
                log.error("Now halting due to aforementioned error!!!!");
                System.exit(1);
			}
			else
				log.warning(s.toString());
        }

        // Stop this monitor.
        stop();
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("[HaStateMonitor: ");
        s.append("role=");
        s.append(role.name());
        s.append(", state=");
        s.append(state);
        s.append(", timeout=");
        s.append(timeout);
        s.append("] ");
        return s.toString();
    }

    private Timer            timer;
    private long             timeout;
    private HaManagerImpl manager;

    private LoggingService      log;

    HaRole               role;
    HaAdministrativeState state;

}
