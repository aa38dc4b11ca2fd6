package com.cisco.nm.dcm.cs.platform.ha.cluster;

import com.cisco.nm.dcm.cs.platform.ha.manager.HaAdministrativeState;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaRole;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;
import com.cisco.nm.dcm.cs.platform.system.Container;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Observable;
import java.util.Observer;

/**
 *	Representation of this cluster node.
 *
 */
public class ClusterNode {
    public static final String _id = "$Header$";
   
    /**
     * Return the one and only instance.
     * 
     * @return	The cluster node if it exists, otherwise null.
     */
    public static ClusterNode getInstance() {
        return node;
    }
    
    /**
     * Create this cluster node definition.
     * 
     * @return	The instance created.
     * 
     * @throws IllegalStateException	If attempt to re-create node.
     * @throws InvalidConfigurationException	One or more cluster parameters 
     *							invalid or missing in configuration.
     * @throws ClusterException		Error creating cluster node
     */
    public static ClusterNode create() throws IllegalStateException, InvalidConfigurationException, ClusterException {
        
        // The check and the assignment are not synchronized, so create() must be called from one
        // thread only.
        if (ClusterNode.node != null) {
            throw new IllegalStateException("cluster node already exists");
        }
        ClusterNode.node = new ClusterNode();
        
        return ClusterNode.node;
    }
    
    /**
     * Start this cluster component.
     * 
     * @throws ClusterException
     */
    public synchronized void start() throws ClusterException {
        
        // Starting is idempotent. A second call does nothing, even if the first one returned early
        // for a node that is not clustered.
        if (this.started == true) {
            return;
        }
        this.started = true;
        
        // A node that is not clustered acts as its own active and needs no standby, so it is
        // marked ready at once.
        if (!this.isClustered()) {
            if (this.manager != null) {
                this.manager.setRole(HaRole.ACTIVE);
                this.manager.standbyReady();
            }
            return;
        }
        this.heartbeat.start();
    }
    
    /**
     * Stop this cluster component.
     * 
     * @throws ClusterException
     */
    public synchronized void stop() throws ClusterException {
        
        if (this.started == false) {
            return;
        }
        this.started = false;
        
        if (this.log.isLogEnabled(Level.Debug)) {
            this.log.debug("Stopping cluster services");
        }
        // Stopping is idempotent, and the floating IP is released before the heartbeat stops.
        this.removeFloatingIp();
        if (this.heartbeat != null) {
            this.heartbeat.stop();
        }
        
        this.log.info("Stopped cluster services");
        this.addToHistory("Stopped cluster services");
    }
    
    /**************************************************************************
     * Public cluster API.
     **************************************************************************/
    
    /**
     * Get the host name of this node.
     * 
     * @return The hostname.
     */
    public String getHostName() {
        return Configuration.getHostName();
    }
    
    /**
     * Get the public IP address of this node.
     * 
     * @return	The IP as a string.
     */
    public String getPublicIp() {
        
        try {
            InetAddress localhost = InetAddress.getLocalHost();
            return localhost.getHostAddress();
         
        } catch (UnknownHostException ex) {
            return null;
        }
    }
    
    /**
     * Get IP address of the interface used for control and replication.
     * 
     * @return	The IP address as a string.
     */
    public String getControlIp() {
        
        // When the node is not clustered, the public IP also serves as the control IP. When it is
        // clustered, null is returned if the replication IP is not configured.
        if (isClustered() == false) {
            return getPublicIp();
        }
        String ip = null;
        try {
            ip = Configuration.getReplicationIp();
                    
        } catch (InvalidConfigurationException ex) {
        }
        return ip;
    }
    
    /**
     * Get this cluster node's system role.
     * 
     * @return	The role held by the manager, UNASSIGNED if no manager is registered.
     */
    public HaRole getRole() {
        // With no manager registered, the node reports UNASSIGNED, UNLOCKED and ready.
        if (this.manager == null) {
            return HaRole.UNASSIGNED;
        }
        return this.manager.getRole();
    }
    
    /**
     * Get this node's administrative state.
     * 
     * @return The administrative state.
     */
    public HaAdministrativeState getAdministrativeState() {
        if (this.manager == null) {
            return HaAdministrativeState.UNLOCKED;
        }
        return this.manager.getAdministrativeState();
    }
    
    /**
     * Check if this node is healthy.
     * 
     * @return	True if this node is healthy for its role.
     */
    public boolean isReady() {
        if (this.manager == null) {
            return true;
        }
        return this.manager.isReady();
    }
    
    /**
     * Get the advertised IPs for the heartbeat interfaces of this node, i.e. ip's
     * that can be pinged from the peer: the cluster IP and the standby IP.
     * 
     * @return Array of strings containing the ips.
     */
    public String[] getHeartbeatIps() {
        return this.heartbeatIps;
    }
    
    /**
     * Get the heartbeat interval parameter setting.
     * 
     * @return	The value in milliseconds.
     */
    public int getHeartbeatInterval() {
        // A node that is not clustered has no heartbeat, so both the interval and the timeout are
        // reported as 0.
        if (this.heartbeat == null) {
            return 0;
        }
        return this.heartbeat.getInterval();
    }
    
    /**
     * Get the heartbeat timeout value.
     * 
     * @return	The heartbeat timeout.
     */
    public int getHeartbeatTimeout() {
        if (this.heartbeat == null) {
            return 0;
        }
        return this.heartbeat.getTimeout();
    }
    
    /**
     * Get the 'peer' node that this node is aligned with.
     * 
     * @return	The ClusterPeer.  Returns null if this node it not clustered.
     */
    public ClusterPeer getPeerNode() {
        
        if (isClustered() == false) {
            return null;
        }
        // A new view is returned on each call. It reads live peer data from the heartbeat, so each
        // value is current only when it is read.
        return new ClusterPeer(this.heartbeat);
    }
    
    /**
     * Manually switchover to the standby node.
     * 
     * @throws IllegalStateException
     */
    public synchronized void switchover() throws IllegalStateException {
        this.switchover(true);
    }
    
    /**
     * Disassociate the cluster node from this instance.
     * 
     * @return	The cluster node object.
     */
    public static synchronized ClusterNode disassociate() {
        // The singleton is cleared so that create() can run again. The node that was detached is
        // not stopped here.
        ClusterNode n = ClusterNode.node;
        ClusterNode.node = null;
        return n;
    }
    
    public String toString() {
        
        StringBuffer s = new StringBuffer("[ClusterNode ");
        s.append(getHostName());
        s.append(": publicIp=");
        s.append(getPublicIp());
        s.append(", controlIp=");
        s.append(getControlIp());
        s.append(", heartbeatIps=");
        s.append(Utils.arrayToString(getHeartbeatIps()));
        s.append(", role=");
        s.append(getRole().name());
        s.append(", administrativeState=");
        s.append(getAdministrativeState());
        s.append(", ready=");
        s.append(isReady());
        s.append(", peer=");
        ClusterPeer peer = getPeerNode();
        s.append((peer != null) ? peer.toString() : "null");
        s.append(", floatingIp=");
        s.append((this.floatingIp != null) ? this.floatingIp.toString() : "null");
        s.append("] ");
        
        return s.toString();
    }
    
    /**************************************************************************
     * Non-public package level API
     **************************************************************************/
    
    /**
     * Register HA manageable with this node.  Only one manager can be registered.
     * 
     * @param manager
     * 
     * @throws IllegalArgumentException
     */
    void registerManager(HaManagerImpl manager) throws IllegalArgumentException {
        
        if (manager == null) {
            throw new IllegalArgumentException("manager value is null");
        }
        this.manager = manager;
        
        // Notify the manager if the role for non-clustered node was already set
        if (this.isClustered() == false && this.started) {
            manager.setRole(HaRole.ACTIVE);
        }
        // If running non-clustered then mark standby ready.
        if (this.isClustered() == false) {
            manager.standbyReady();
        }
    }

    boolean isClustered() {
        return this.clustered;
    }
    
    FloatingIp getFloatingIp() {
        return this.floatingIp;
    }
    
    FloatingIpMonitor getFloatingIpMonitor() {
        return floatingIpMonitor;
    }
    
    ClusterHeartbeat getHeartbeat() {
        return heartbeat;
    }
    
    /**
     * Initiate standby switchover.  This node will be shutdown, or its manager
     * stopped.  The caller must be mindful of coordinated switchover, where the
     * standby may refuse the new active role. 
     * <p>
     * loop interval milliseconds on heartbeat to allow the standby to detect the 
     * change and perform necessary local and database action.
     * 
    * @param shutdown Set to true to shutdown on switchover
     * 
     * @throws IllegalStateException If switchover could not be started, reason 
     *				provided in returned exception.
     */
    void switchover(boolean shutdown) throws IllegalStateException {
        
        if (isClustered() == false) {
            throw new IllegalStateException("Host is not part of a cluster");
        }
        if (getRole() != HaRole.ACTIVE) {
            throw new IllegalStateException("Node is not active");
        }
        ClusterPeer peer = getPeerNode();
        // getPeerNode is not null here, because the clustered check above has already passed.
        if (peer.isReady() == false) {
            throw new IllegalStateException("Standby is not healthy");
        }
        
        long time = this.heartbeat.getLastHeartbeatTime();
        boolean received = false;
        
        // Ensure that standby hasn't dropped off right before attempting the switch
        for (int i = 0; i < 3; i++) {
            
            try {
                // An interrupted sleep is ignored and the loop moves on, so an interrupt can
                // shorten the wait but never skips the freshness check.
                Thread.sleep(this.heartbeat.getInterval());
            } catch (Exception ex) {}
            
            if (heartbeat.getLastHeartbeatTime() > time) {
                received = true;
                break;
            }
        }
        if (received == false) {
            throw new IllegalStateException("No heartbeats received for " + this.heartbeat.getElapsedTimeSinceLastHeartbeat() + " msec, retry if the standby remains healthy");
        }
        
        this.log.info("Manual switchover to standby initiated");
        
        // Remove floating IP, make sure it is removed before the standby can go active
        this.removeFloatingIp();

        // The floating IP is removed first, so the standby never binds an address that this host
        // still holds.
        this.heartbeat.switchover();
        
        // Intentional delay, ensure other node goes active before this one's floating IP joins
        try {
            // The standby needs time to take the floating IP and go active before this node shuts
            // down or stops its manager; two intervals are given for that.
            Thread.sleep(this.heartbeat.getInterval() * 2);
        } catch (InterruptedException ex) {}
        
        if (this.manager != null) {
            // Normally, we shutdown to force a halt on the process in case 
            // database changes may have been made by this node during the 
            // hearbeat switchover processing just completed.
            if (shutdown) {
                Container.getInstance().shutdown("Manual switchover to standby");
            } else {
                try {
                    this.manager.stop();
                } catch (Exception ex) { }
            }
        }
    }
    
    /**
     * Perform switchover to active role, which also includes validation that manages
     * can allow the standby to become active.  If validation fails then the 
     * VM is terminated.
     */
    void switchFromStandbyToActive() {
        
        if (this.manager != null) {
            // A standby that is not ready to take the active role halts the VM instead of running
            // as a partly active node.
            if (this.manager.isReadyToActivate() == false) {
                Container.getInstance().halt("Standby not ready when requested to go active: " + this.manager.getHaManageables());
            }
        }
    }
    
    /**************************************************************************
     * Private methods and members.
     **************************************************************************/
    
    private class HeartbeatObserver implements Observer {
        public HeartbeatObserver() {
            ClusterNode.this.heartbeat.addHeartbeatObserver(this);
        }
        
        @Override
        public void update(Observable o, Object arg) {
            
            // The heartbeat must pass an Integer state. Any other argument type makes this cast
            // throw.
            int newState = ((Integer)arg).intValue();
            switch (newState) {
                
                case 1:
                    ClusterNode.this.log.info("Cluster node state changed to ACTIVE");
                    
                    // Add floating IP and start floating IP monitor
                    ClusterNode.this.addFloatingIp();
                    
                    // If transitioned to active, raise a fault
                    if (ClusterNode.this.getRole() == HaRole.STANDBY) {
                		String hostname = ClusterNode.this.getHostName();
                		if (hostname != null) {
	                    	String details = hostname + " is now the active host."; 
	                    	ClusterNode.this.reportFault(Configuration.getFaultId(), 
	                    			47, details, true);
                		}
                    }
                    
                    // Notify the manager that it is now active
                    if (ClusterNode.this.manager != null) {
                        // A standby that is promoted goes through activate(). A node with no role
                        // yet, or one already active, only has its role set.
                        if (ClusterNode.this.getRole() == HaRole.STANDBY) {
                            ClusterNode.this.manager.activate();
                        
                        } else {
                            ClusterNode.this.manager.setRole(HaRole.ACTIVE);
                        }
                    }
                    break;
                    
                case 2:
                    // Only the first move from state 0 into STANDBY is acted on. A repeated
                    // STANDBY notification, or one that follows ACTIVE, is recorded but runs
                    // neither the version check nor the role change.
                    if (this.state == 0) {
                        ClusterNode.this.log.info("Cluster node state changed to STANDBY");
                        
                        // Halt this host if the software versions differ.
                        ClusterNode.this.checkStandbyVersion();
                        
                        // Notify the manager that it is now standby
                        if (ClusterNode.this.manager != null) {
                            ClusterNode.this.manager.setRole(HaRole.STANDBY);
                        }
                    }
                    break;
                    
                case 0:
                case 4:
                    break;
                    
                case 3:
                    // Stopping here removes the floating IP and stops the heartbeat. A failure is
                    // logged and does not go further.
                    ClusterNode.this.log.info("Cluster node state changed to SHUTTING_DOWN");
                    try {
                        ClusterNode.this.stop();
                    } catch (ClusterException ex) {
                        ClusterNode.this.log.warning("Failed to stop HA services " + StackTrace.asString(ex));
                    }
                    break;
                    
                default:
                    ClusterNode.this.log.warning("Unexpected heartbeat state: " + newState);
                    break;
            }
                
            // The last state is always recorded, including unexpected values, so the STANDBY check
            // above compares against whatever state came before.
            this.state = newState;
        }
        
        private int state = 0;
    }
    
    private class PeerObserver implements Observer {
        public PeerObserver() {
            ClusterNode.this.heartbeat.addPeerObserver(this);
        }
        
        @Override
        public void update(Observable o, Object arg) {
            
            // Only a peer that becomes ready is handled here. A peer that becomes not ready is
            // ignored.
            boolean ready = ((Boolean)arg).booleanValue();
            if (ready == false) {
                return;
            }
            ClusterPeer peer = ClusterNode.this.getPeerNode();
            if (peer == null) {
                ClusterNode.this.log.error("Unable to process peer state change, peer null");
                return;
            }
            switch (peer.getRole()) {
                
                case ACTIVE:
                    if (ClusterNode.this.manager != null) {
                        ClusterNode.this.manager.activeReady();
                    }
                    break;
                    
                case STANDBY:
                    if (ClusterNode.this.manager != null) {
                        ClusterNode.this.manager.standbyReady();
                    }
                    break;
                    
                case UNASSIGNED:
                default:
                    break;
            }
        }
        
        private int state = 0;
    }
    
    /**
     * Cluster node cannot be created directly, or instance via
     * mechanism other than static create().
     * 
     * @throws InvalidConfigurationException If cluster parameter configuration 
     *                      is missing or invalid.
     */
    private ClusterNode() throws InvalidConfigurationException,ClusterException {
        
        CircularBufferManager manager = CircularBufferManager.getCircularBufferManager();
        if (manager != null) {
        	this.history = manager.getCircularBuffer("cluster");
        }
        
        // Discover if this node is clustered and create cluster components
        this.clustered = Configuration.isClusterEnabled();
        // A node that is not clustered returns early with floatingIp, heartbeat and heartbeatIps
        // all left null. Every method that uses them checks isClustered or null first.
        if (this.clustered == false) {
            this.addToHistory("Host is not part of a cluster");
             return;
        }
        
        try {
            this.floatingIp = new FloatingIp(Configuration.getFloatingIp(), Configuration.getFixedIp(), 0L);
            
        } catch(ClusterException ex) {
            this.userLog.error("HA", (short) 101, null);
            this.log.error(StackTrace.asString(ex));
            throw ex;
        }

        this.heartbeatIps = new String[2];
        this.heartbeatIps[0] = Configuration.getClusterIp();
        this.heartbeatIps[1] = Configuration.getStandbyIp();
        
        // The heartbeat must exist before the observers are built, because their constructors
        // register with it.
        this.heartbeat = new ClusterHeartbeat(Configuration.getHeartbeatInterval(), this);
        this.heartbeatObserver = new HeartbeatObserver();
        this.peerObserver = new PeerObserver();
        
        // toString runs while the node is still being constructed, so it reads the role and ready
        // state before any manager is registered.
        String s = this.toString();
        this.log.debug(s);
        this.addToHistory(s);
    }
    
    private void addFloatingIp() {
        
        try {
            this.floatingIp.add();
        
        } catch (IllegalStateException ex) {
            // An IllegalStateException from add() is only logged, and the monitor is still
            // started.
            this.log.warning(ex.toString());
        
        } catch (ClusterException ex) {
            StringBuffer s = new StringBuffer("Aborting attempt to go active, can't bind floating IP ");
            s.append(this.floatingIp.getAddress());
            s.append(" to ");
            s.append(this.floatingIp.getInterfaceIp());
            s.append(" - ");
            s.append(ex.getMessage());
            String msg = s.toString();
            this.log.error(msg);

            // If the floating IP cannot be bound, the process is shut down instead of continuing
            // as active without the shared address. The monitor below is still created after the
            // shutdown call.
            Container.getInstance().shutdown(msg);
        }
        
        long interval = Configuration.getMonitorInterval();
        this.floatingIpMonitor = new FloatingIpMonitor(interval, this.floatingIp, this);
    }
    
    private void removeFloatingIp() {
        
        // The monitor is stopped before the IP is removed, so it cannot react to the address
        // disappearing.
        if (this.floatingIpMonitor != null) {
            this.floatingIpMonitor.stop();
            this.floatingIpMonitor = null;
        }
        // This is skipped when the node is not clustered, because floatingIp stays null in that
        // case.
        if (this.floatingIp != null && this.floatingIp.isAdded()) {
            try {
                this.floatingIp.remove();
           
            } catch (ClusterException ex) {
                this.log.warning("Failure removing floating IP " + ex.toString());

            } catch (IllegalStateException ex) {
            }
        }
    }
    
    private void reportFault(String source, int fault, String details, boolean raise) {

    	StringBuffer s = new StringBuffer();
    	s.append("FAULT-");
    	s.append(fault);
    	s.append(raise ? " ON, " : " OFF, ");
    	s.append(source);
    	s.append(", Details: ");
    	s.append(details);
    	this.addToHistory(s.toString());    	

    	if (raise)
            SysAlarmQueue.getRef().setFault(source, fault, System.currentTimeMillis(), details, null, null, null);
    	else
        	SysAlarmQueue.getRef().resetFault(source, fault, System.currentTimeMillis(), null);
    }

    private void addToHistory(Object entry) {
    	if (this.history != null) {
    		this.history.addToBuffer(entry);
    	}
    }
    
    /**
     * Check that the software versions between the active and standby match.  If 
     * not then the standby host is halted.  The system property
     * inkra.cluster.versioncheck.disable can be used to disable this check.
     */
    private void checkStandbyVersion() {
        
        // Boolean.getBoolean reads a JVM system property. The check is disabled only when the
        // property is set to "true", ignoring case.
        boolean disable = Boolean.getBoolean("inkra.cluster.versioncheck.disable");
        if (disable == true) {
            this.log.info("Cluster software version check is disabled");
            return;
        }
        // The check compares only the hash codes that the heartbeat reports for the local and peer
        // versions.
        if (this.heartbeat.getVersionHashCode() != this.heartbeat.getPeerVersionHashCode()) {
            
            this.userLog.error("HA", (short) 1007, new Object [] {getHostName()}); 
            String msg = "Software version on host " +  getHostName() + " is incompatible." +
                         " Both hosts in a cluster must run the same version."; 
            this.log.error(msg);
            
            // The 15 second pause before halting may give the error log and the user log time to
            // be written or seen. An interrupt or other failure during the sleep is ignored and
            // the halt still happens.
            try { Thread.sleep(1000L * 15); } catch (Throwable t) {}
            Container.getInstance().halt(msg);
        }       
    }
    
    /** True if this component is running. */
    private boolean started = false;
    
    /** Saved instance. */
    private static ClusterNode node;
    
    /** True if this node is clustered. */
    private boolean clustered;
    
    /** Local manager for registered HA manageables. */
    private HaManagerImpl manager;
    
    /** If part a cluster then this is the shared IP across both hosts. */
    private FloatingIp floatingIp;
    
    private FloatingIpMonitor floatingIpMonitor;
    
    /** Array of interface addresses to use for heartbeat service.  The first 
        address is the cluster IP, the second is the standby IP. */
    private String [] heartbeatIps;
    
    /** Heartbeat processor. */
    private ClusterHeartbeat heartbeat;
    
    private HeartbeatObserver heartbeatObserver;
    
    private PeerObserver peerObserver;
    
    /**
     * This node's history entries
     */
    private CircularBuffer history;
    
    private LoggingService log = Logger.getLogger(Configuration.getLoggerId());
    
    private UserLoggingService userLog = Logger.getUserLogger(Configuration.getFaultId());
}
