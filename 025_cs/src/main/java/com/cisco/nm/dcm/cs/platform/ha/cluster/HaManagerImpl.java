/*
 * Runs this node's HA manager on top of a ClusterNode. The constructor creates the node and
 * registers this manager with it. start() brings up the base manager, the node, and the heap and
 * CPU monitors; stop() tears them down. Each role change, activation or shutdown first cancels any
 * pending HaStateMonitor and starts a new one, which later exits the process if the registered
 * manageables have not reached the requested role and admin state in time. Shutdown and panic
 * write a reason to a shutdown log before ending the JVM.
 */
package com.cisco.nm.dcm.cs.platform.ha.cluster;

import com.cisco.nm.dcm.cs.platform.ha.manager.HaAdministrativeState;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaManagerBase;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaNode;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaRole;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.system.ShutdownLog;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.io.File;
import java.util.Observable;

public class HaManagerImpl extends HaManagerBase
{
    static public final String _id = 
        "$Header$";
        

    /**
     * Load the native HA library on Windows.
     */
    

    static {
        // The native library is loaded only on Windows, and a missing library just prints a
        // warning. Native methods that need it will then fail to link when they are first called,
        // not here.
        if ( System.getProperty("os.name").toLowerCase().startsWith("windows") ) 
        {
            try {
                System.loadLibrary("hapcs");
            } catch (UnsatisfiedLinkError e) {
                System.err.println("WARNING WARNING WARNING");
                System.err.println("hapcs library not in java.library.path");
            }
        }
    }


    //--------------------------------------------------------------------------
    //
    // Constructor
    //
    //--------------------------------------------------------------------------

    public HaManagerImpl() 
        throws ClusterException
    {
        super(Logger.getLogger(Configuration.getLoggerId()),
              Logger.getUserLogger(Configuration.getFaultId()));

        // The node is created and given this manager before start() runs, so node queries such as
        // getPeerNode work on a constructed but unstarted manager.
        node = ClusterNode.create();
        node.registerManager(this);
    }


    //--------------------------------------------------------------------------
    //
    // HA Manager State Control
    //
    //--------------------------------------------------------------------------

    /* 
     * Start the base manager and the cluster node, then the heap
     * and CPU monitors. Subsequent calls do nothing.
     */
    
    public synchronized void start() 
        throws Exception 
    {
        // The started flag makes repeated calls harmless. It is set before any step runs, so if a
        // later step throws, the manager still counts as started and stop() will try to tear it
        // down.
        if(started)
            return;

        started = true;

        // The base manager starts before the cluster node, and the monitors are built only after
        // both have succeeded.
        super.start();

        node.start();

        // Initialize and start the heap monitor.
        heapMonitor = new HeapMonitor(Configuration.getHeapMonitorInterval(),
                                      Configuration.getHeapWarnLevel(),
                                      Configuration.getHeapErrorLevel(),
                                      this);
	
	    // Initialize and start the CPU monitor
	    cpuMonitor = new CpuMonitor(Configuration.getCpuMonitorInterval(),
                                    Configuration.getCpuMonitorThreshold(),
                                    Configuration.getCpuMonitorPriority());
    }


    public void stop() 
        throws Exception
    {
        if (!started)
            return;

        started = false;

        // The pending state monitor is cancelled first. Otherwise its timeout could fire during
        // teardown and exit the process because the manageables are no longer in sync.
        stopStateMonitor();

        if (node != null) {
            node.stop();
        }

        super.stop();

        // Each monitor is nulled after it is stopped, so a second stop() or a later start() never
        // reuses a stopped instance.
        if (heapMonitor != null) {
            heapMonitor.stop();
            heapMonitor = null;
        }

        if (cpuMonitor != null) {
        	cpuMonitor.halt();
        	cpuMonitor = null;
        }
        

    }


    //--------------------------------------------------------------------------
    //
    // Node Information
    //
    //--------------------------------------------------------------------------

    public HaNode getPeerNode() {
        return node.getPeerNode();
    }

    public String getControlIp() {
        return node.getControlIp();
    }

    public String getHostName() {
        return node.getHostName();
    }

    public String getPublicIp() {
        return node.getPublicIp();
    }


    //--------------------------------------------------------------------------
    //
    // Control
    //
    //--------------------------------------------------------------------------

    /**
     * Initialize the state monitor for the new role and admin state,
     * then set the role.
     */
    
    public void setRole(HaRole role) 
        throws IllegalStateException 
    {
        // At most one state monitor exists at a time. The old timer is cancelled before the new
        // one is scheduled, and the new one starts counting before super.setRole begins the
        // transition.
        stopStateMonitor();
        stateMonitor = startStateMonitor(role, HaAdministrativeState.UNLOCKED);

        super.setRole(role);
    }

    public void standbyReady() 
    {
        
        super.standbyReady();
    }
	
    /**
     * Construct a state monitor to ensure all registered HaManageables
     * reach the active state within a platform defined timeout, then
     * activate.
     */
    
    public void activate() 
    {
        stopStateMonitor();
        stateMonitor = startStateMonitor(HaRole.ACTIVE, HaAdministrativeState.UNLOCKED);
    
        
        super.activate();
    }
    

	public void activeReady() 
        throws IllegalStateException 
    {
	    super.activeReady();
	}	
	

    public void shutdown(String reason) 
    {
        stopStateMonitor();
        // The monitor keeps the current role and expects SHUTTING_DOWN, so a shutdown that stalls
        // still ends in a forced exit when the timeout expires.
        stateMonitor = startStateMonitor(getRole(), HaAdministrativeState.SHUTTING_DOWN);

        String reasonString = reason;

        // A null or empty reason is replaced by the current stack trace. This substitute goes only
        // to the shutdown log; super.shutdown still receives the caller's reason.
        if ((reasonString == null) || (reasonString.length() == 0)) {
            reasonString = StackTrace.asString(new Exception());
        }

        // Any failure while writing the log is swallowed, so the process still exits.
        try {
            ShutdownLog shutdownLog = new ShutdownLog(getShutdownLogPattern());
            shutdownLog.write("Shutdown: " + reasonString);
        } catch(Throwable t) {
        }

        super.shutdown(reason);

        // System.exit runs the JVM shutdown hooks. panic uses Runtime.halt instead, which skips
        // them.
        System.exit(0);
    }

    
    public void panic(String reason) 
    {
        String reasonString = reason;

        if ((reasonString == null) || (reasonString.length() == 0)) {
            reasonString = StackTrace.asString(new Exception());
        }

        // Unlike shutdown, panic passes the substituted reason to the base class. It also writes
        // the log after notifying the base class.
        super.panic(reasonString);

        try {
            ShutdownLog shutdownLog = new ShutdownLog(getShutdownLogPattern());
            shutdownLog.write("Panic: " + reasonString);
        } catch(Throwable t) {
        }

        // Runtime.halt ends the JVM at once with status 1, without running shutdown hooks.
        Runtime.getRuntime().halt(1);
    }


    //--------------------------------------------------------------------------
    //
    // Miscellaneous
    //
    //--------------------------------------------------------------------------

    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("[HaManagerImpl: "); 
        s.append(super.toString());
        // Before start() runs, heapMonitor is null, so the text reads "null" here.
        s.append(heapMonitor);
        s.append("] ");
        return s.toString();
    }

    public void update(Observable o, Object arg) {
        System.err.println("XXXXXXXXXXXXX - HaManager update - " + o + " " + arg);
    }

    
    //--------------------------------------------------------------------------
    //
    // Internal Implementation
    //
    //--------------------------------------------------------------------------

    /**
     * Start a timer and timer task to verify that each registered HaManageable
     * reaches the requested role and admin state within the specified 
     * timeout interval.
     */
    
    private HaStateMonitor startStateMonitor(HaRole role, 
                                             HaAdministrativeState state) 
    {
        long timeout = Configuration.getStateTransitionTimeout();

        // Only the standby role with the UNLOCKED state uses the separate standby timeout. Every
        // other pairing, including shutdown, uses the general state-transition timeout.
        if ((role == HaRole.STANDBY) && (state == HaAdministrativeState.UNLOCKED)) {
            timeout = Configuration.getStandbyTransitionTimeout();
        }

        return new HaStateMonitor(role, state, timeout, this);
    }


    private void stopStateMonitor() {
        if (stateMonitor != null) {
            stateMonitor.stop();
            stateMonitor = null;
        }
    }


    private String getShutdownLogPattern() 
    {
        // With inkra.ems.log.dir unset on a Unix host, this builds "./cps.shutdown.log.%g.txt".
        // The %g token is passed on to ShutdownLog unchanged.
        StringBuffer pattern = new StringBuffer(System.getProperty("inkra.ems.log.dir",
                                                                   "."));
        pattern.append(File.separatorChar);
        pattern.append("cps.shutdown.log.%g.txt");

        return pattern.toString();
    }


    //--------------------------------------------------------------------------
    //
    // Internal State
    //
    //--------------------------------------------------------------------------

    private HaStateMonitor stateMonitor = null;

    private ClusterNode node;
    private HeapMonitor heapMonitor;
    private CpuMonitor cpuMonitor;
	
    /**
     * start() is synchronized, but stop() is not, so concurrent start and stop calls are not
     * serialized on this flag.
     */
    private boolean started = false;

}
