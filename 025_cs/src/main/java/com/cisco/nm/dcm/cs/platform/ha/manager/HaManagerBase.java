package com.cisco.nm.dcm.cs.platform.ha.manager;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;
import com.cisco.nm.dcm.cs.platform.system.Container;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Vector;

/**
 * The base HaManager contains the underlying logic for synchronizing
 * the system. It has no reliance on and operates independently of 
 * any particular type of manageable HA item.
 */
public abstract class HaManagerBase implements HaManager
{
  /**
   * Initialize the ha manager.
   */
  protected void init(LoggingService logger, 
                      UserLoggingService userLogger) 
  {
    this.logger = logger;
    this.userLogger = userLogger;
    this.manageableProtection = new HaManageableProtection(logger);
  }
  
  /**
   * Constructor.
   */
  public HaManagerBase()
  {
    //
    //  Get the application default NMSP 
    //  semi-abtracted loggers.
    //
    StringBuffer s = new StringBuffer("/node"); s.append("/");
    // An unset property makes this id contain the text "null".
    s.append(System.getProperty("inkra.host.name"));
    s.append("/");
    s.append("sw"); s.append("/"); s.append("ha");
    String id = s.toString();
    init(Logger.getLogger(id), Logger.getUserLogger(id));
  }
  
  /**
   * Constructor.
   */

  public HaManagerBase(LoggingService logger, 
                       UserLoggingService userLogger)
  {
    if (logger == null) {
      throw new IllegalArgumentException("Argument <logger> is null");
    }

    if (userLogger == null) {
      throw new IllegalArgumentException("Argument <userLogger> is null");
    }
    init(logger, userLogger);
  }
  
  /**
   * Registers a HaManageable instance with the HA Manager.
   */
  public void register(String id, HaManageable object, Observable observable) 
    throws IllegalArgumentException
  {
    // A duplicate id is logged and ignored here; Records.put would otherwise throw for it.
    if (records.contains(id)) {
      if (logger.isLogEnabled(Level.Warning)) {
        logger.warning("HaManageable " + id + " has already registered.");
      }
      return;
    }
    
    if (logger.isLogEnabled(Level.Debug)) {
      logger.debug("Registering HaManageable " + id + " (" + 
                   object.getClass().getName() + ")");
    }
    
    // New manageables must start UNASSIGNED and LOCKED; synchronize() then moves them to the
    // current system role and state.
    if (object.getRole() != HaRole.UNASSIGNED) {
      throw new IllegalArgumentException("Role of manageable is not UNASSIGNED.");
    }

    if (object.getAdministrativeState() != HaAdministrativeState.LOCKED) {
      throw new IllegalArgumentException("State of manageable is not LOCKED.");
    }

    //
    //  Hook the observable and update our manageables records. 
    //  (Note we have already verified that the id is not already 
    //  in our list of manageables.)
    //
    observable.addObserver(this);
    // The observer is hooked before the record exists, so a notification arriving in between finds
    // no record.
    Record r = records.put(id, object);
    
    //
    //  Synchronize the manageable and update the health 
    //  status.
    //
    r.synchronize();
    healthStatusChanged(id);
  }
  
  /**
   * Unregisters a HaManageable instance with the HA Manager. The
   * HA Manager will not report any additional state changes for the
   * manageable.
   */
  public void unregister(String id)
    throws IllegalArgumentException
  {
    if (logger.isLogEnabled(Level.Debug)) {
      logger.debug("Unregistering HaManageable " + id);
    }
    records.remove(id);
  }

  /**
   * Used by the HaManageable to indicate that a role transition has been
   * completed.
   */
  public void roleTransitionComplete(String id)
    throws IllegalArgumentException, IllegalStateException
  {
    transitions.manageableTransitionComplete(id, true);
  }
  
  /**
   * Used by the HaManageable to indicate that an administrative 
   * state transition has been completed.
   */
  public void stateTransitionComplete(String id)
    throws IllegalArgumentException, IllegalStateException
  {
    transitions.manageableTransitionComplete(id, false);
  }
  
  /**
   * Used by the HaManageable to indicate that it's health status
   * has changed.
   */
  public void healthStatusChanged(String id)
    throws IllegalArgumentException
  {
    Record r = records.get(id);
    if (r == null) {
      throw new IllegalArgumentException(
                  "Unregistered manageable '" + id + "' reported health status change.");
    }
    synchronized (records) {
    
    //
    //  Test to see if the manageable health status
    //  had actually changed.
    //
    if (r.isHealthy() == healthy) {
      return;
    }
    
    //
    //  If the system is healthy and now we found something
    //  that is not healthy, set it's value to false. We do
    //  this by direct assignment because we already know that
    //  the record's health has changed and a new health status
    //  value is, by definition, not healthy. This cut's down
    //  on lots of processing cycles.
    //
    //  If, on the other hand, we think that the system is not
    //  healthy, we have to update the health status of all 
    //  records just in case this is the last unhealthy record.
    //
    if (healthy) {
      // A single unhealthy record makes the whole system unhealthy, so no scan is needed.
      healthy = false;
    }
    else {
      // Recovery needs a full scan, because another record may still be unhealthy.
      records.updateHealthStatus();
    }
    }
  } // healthStatusChanged(String id);
  
  /**
   * Adds a dependency between two HaManageables. The dependency information
   * is maintained by the HaManager, NOT the HaManageable, so this action can 
   * be performed after registering a HaManageable.
   * 
   * @param id String identifier of the HaManageable that you want to make 
   *        dependent on another HaManageable.
   * @param dependency String identifier of the HaManageable that <code>id</code>
   *        needs to be in sync before it can manage it's administrative state.
   * @throws IllegalArgumentException if either argument is null, if the 
   *         dependency already exists, or if it is directly cyclic.
   */
  public void addDependency(String id, String dependency) 
    throws IllegalArgumentException
  {
    dependencies.addDependency(id, dependency);
  }
  
  /**
   * Removes an existing dependency.
   * @param id
   * @param dependency
   */
  public void removeDependency(String id, String dependency)
    throws IllegalArgumentException
  {
    dependencies.removeDependency(id, dependency);
  }
  
  /**
   * Get the current administrative state.
   */
  public HaAdministrativeState getAdministrativeState() {
    return state;
  }
  
  /**
   * Returns true if the administrative state is LOCKED.
   */
  public boolean isLocked() {
    return (state == HaAdministrativeState.LOCKED);
  }
  
  /**
   * Returns true if the administrative state is not LOCKED.
   */
  public boolean isUnlocked() {
    return (state != HaAdministrativeState.LOCKED);
  }
  
  /**
   * Get the current role state.
   */
  public HaRole getRole() {
    return role;
  }
  
  /**
   * Returns true if the current role is ACTIVE.
   */
  public boolean isActive() {
    return (role == HaRole.ACTIVE);
  }
  
  /**
   * Returns true if the current role is STANDBY.
   */
  public boolean isStandby() {
    return (role == HaRole.STANDBY);
  }

  /**
   * Returns true if the system is synced.
   */
  public boolean isSynced() {
    return syncFlag.getFlag();
  }
  
  /**
   * Returns true if the system is synced and is not locked.
   */
  public boolean isReady() {
    return syncFlag.getFlag() && (state == HaAdministrativeState.UNLOCKED);
  }

  /**
   * Returns true if the HA framework is available for use. This method will always return 
   * true;
   */
  public boolean isAvailable()
  {
      return true;
  }
  
  /**
   * Returns true if the system is healthy.
   */
  public boolean isHealthy() {
    return healthy;
  }

  /**
   * Returns true if the system is a healthy, synced and unlocked standby.
   */
  public boolean isReadyToActivate() {
    if (healthy && syncFlag.getFlag() && isStandby() && !isLocked()) {
      return true;
    }
    else {
      return false;
    }
  }
  
  /**
   * Gets called when the System's state changes.
   */
  public void addSystemStateListener(HaManager.SystemStateListener listener)
    throws IllegalArgumentException
  {
    if (listener == null) {
      throw new IllegalArgumentException();
    }
    
    synchronized(stateListeners) {
      stateListeners.add(listener);
    }
  }

  /**
   * Removes a previously registered SystemHaStateListener.
   */
  public void removeSystemStateListener(HaManager.SystemStateListener listener)
    throws IllegalArgumentException
  {
    if (listener == null) {
      throw new IllegalArgumentException();
    }
    
    synchronized(stateListeners) {
      stateListeners.remove(listener);
    }
  }
	
  /**
   * Shuts down this active node so that the ready peer
   * can take over.
   */
  public void switchOver() 
    throws IllegalStateException
  {
    if (!isActive()) {
      throw new IllegalStateException("System is not active");
    }
    
    // The peer must report ready (synced and UNLOCKED) or the switchover is refused before
    // anything shuts down.
    if (!getPeerNode().isReady()) {
      throw new IllegalStateException("Peer is not healthy");
    }
    Container.getInstance().shutdown("Switching over to peer.");
  }
  
  public void shutdown(String message)
  {
    //
    //  Start the shutdown timer.
    //
    if (!testing) {
      // The timer halts the container if the graceful shutdown has not finished within the
      // timeout; test runs skip it so they are not halted.
      ShutdownTimer timer = new ShutdownTimer();
      timer.start();
    }
    System.out.println("**** SHUTDOWN ****");
    if (message != null) {
      System.out.println(message);
    }
    
    //
    //  Stop the transition thread and wait for it to
    //  fully stop.
    //
    try {
      stop();
    }
    catch (Exception ex) {
      logger.warning("Failed to stop HA services: " + 
                     StackTrace.asString(ex));
    }
  }
  
  /**
   * Prints a panic message, or a stack trace if no message is given.
   */
  public void panic(String message) {
    String s = message;
    // With no message, a stack trace of the caller is printed so the panic site can still be
    // found.
    if ((s == null) || (s.length() == 0)) {
      s = StackTrace.asString(new Exception());
    }
    System.err.println("**** PANIC ****");
    System.err.println(s);
  }
  
  /**
   * Starts the HA Manager transition thread.
   */
  public synchronized void start() 
    throws Exception
  {
    transitions = new TransitionThread();
    transitions.start();
  }
  
  /**
   * Stops the transition thread.
   */
  public void stop() 
    throws Exception
  {
    if (transitions != null) {
      transitions.shutdown();
      // Waits until the system is synced before ending the thread, so an in-progress SHUTTING_DOWN
      // transition can finish; this blocks indefinitely if a manageable never reports completion.
      waitForSync();
      transitions.end();
      if (Thread.currentThread() != transitions) {
        transitions.join();
      }
    }
  }
  
  /**
   * Returns a string containing all the HaManageables 
   * registered with the HaManager.
   */
  public String getHaManageables()
  {
    return records.toString();
  }  
  
  //
  //  Abstract Public Methods
  //
  
  /**
   * Get an instance of the HaManager abstracting our peer node.
   */
  public abstract HaNode getPeerNode();
  
  /**
   * Returns the public IP address of our node.
   */
  public abstract String getPublicIp();
  
  /**
   * Returns the control IP address of our node.
   */
  public abstract String getControlIp();
  
  /**
   * Returns the host name of our node.
   */
  public abstract String getHostName();
  
  //
  //  Protected Methods
  //
    
  /**
   * Sets the system role. This must only be called once!
   */
  protected void setRole(HaRole newRole)
    throws IllegalStateException
  {
    if (role != HaRole.UNASSIGNED) {
      throw new IllegalStateException(
            "Cannot change role once initial role has been assigned.");
    }
    // transitions is created by start(), so setRole() must follow start() or it throws
    // NullPointerException.
    transitions.setInitialRole(newRole);
  }
  
  /**
   * Blocks the current thread until the system is synced.
   */
  protected void waitForSync() {
    syncFlag.waitForFlag();
  }
  
  /**
   * Allows the system to transition to its active role.
   * Halts the system if it is not ready to activate.
   */
  protected void activate()
  {
    // Repeated activation on a node that is already ACTIVE is ignored.
    if (role == HaRole.ACTIVE) {
      return;
    }
    // A request to go active while not ready halts the container instead of activating a node that
    // is unhealthy, unsynced, locked or not standby.
    if (!isReadyToActivate()) {
      Container.getInstance().halt("Not ready when requested to go active.");
    }
    else {
      transitions.activate();
    }
  }
  
  /**
   * This can be called from another HaManager's thread in order
   * to notify this HaManager the peer system is ready to activate.
   */
  protected void activeReady()
    throws IllegalStateException
  {
    transitions.activeReady();
  }
  
  /**
   * Standby calls this if it is ready.
   */
  protected void standbyReady()
  {
  }
	
  //
  //  Protected Classes
  //

  /**
   * Protects against proprietary implementation of manageables
   * that might violate our assumptions.
   */
  protected class HaManageableProtection
  {
    protected LoggingService logger;
    public HaManageableProtection(LoggingService logger) {
      this.logger = logger;
    }
    
    protected void start(HaManageable manageable) {
      // A non-zero timestamp means another manageable call has not returned yet; the protection
      // methods are synchronized, so this is only reached through re-entry from a manageable's own
      // callback, and the container is halted.
      if (timestamp != 0) { // Too many people are requesting state changes!
        Container.getInstance().halt("Logic error in HaManager: concurrent manageable access.");
      }
      lastManageable = manageable;
      timestamp = System.currentTimeMillis();
    }
    
    protected void stop() {
      timestamp = 0;
    }
    
    /**
     * Sets the state of the manageable.
     */
    public synchronized void setAdministrativeState(
                               Record record, HaManageable manageable, HaAdministrativeState state)
    {
      try {
        start(manageable);
        manageable.setAdministrativeState(state);
      }
      catch (Throwable t) {
        logger.error("Exception changing " + record.getId() + " manageable state: " + 
                     StackTrace.asString(t));
      }
      // timestamp is still set here because stop() runs afterwards, so the logged time covers the
      // manageable call.
      if (logger.isLogEnabled(Level.Debug)) {
        logger.debug("Manageable " + record.getId() + " set state to " + state +
                     " in " + (System.currentTimeMillis()-timestamp) + "ms.");
      }
      stop();
    } // setAdministrativeState()
    
    /**
     * Sets the role of the manageable.
     */
    public synchronized void setRole(Record record, HaManageable manageable, HaRole role)
    {
      try {
        start(manageable);
        manageable.setRole(role);
      }
      catch (Throwable t) {
        logger.error("Exception changing " + record.getId() + " manageable role: " + 
                     StackTrace.asString(t));
      }
      if (logger.isLogEnabled(Level.Debug)) {
        logger.debug("Manageable " + record.getId() + " set role to " + role.name() +
                     " in " + (System.currentTimeMillis()-timestamp) + "ms.");
      }
      stop();
    }// setRole()
    
    /**
     * Returns true if the manageable is healthy.
     */
    public synchronized boolean isHealthy(Record record, HaManageable manageable)
    {
      boolean result;
      try {
        start(manageable);
        result = manageable.isHealthy();
      } 
      catch (Throwable t) {
        // We'll treat an exception as a non-healthy vote.
        logger.error("Exception checking " + record.getId() + " manageable health: " + 
                     StackTrace.asString(t));
        // A manageable that throws from isHealthy() counts as unhealthy instead of propagating the
        // error.
        result = false;
      }
      if (logger.isLogEnabled(Level.Debug)) {
        logger.debug("Manageable " + record.getId() + " reported health in " + 
                     (System.currentTimeMillis()-timestamp) + "ms.");
      }
      stop();
      return result;
    } // isHealthy()
    
    /**
     * Returns the last HaManageable accessed. This does not always mean
     * that the last call took an excessively long amount of time to complete,
     * that depends on the calling method and the elapsed time.
     */
    public HaManageable getLastManageable() {
      return this.lastManageable;
    }
    
    /**
     * Returns the time in milliseconds since the current manageable 
     * was engaged. If the value is zero, no manageable's method are 
     * currently in the call stack.
     */
    public long getElapsedTime() {
      if (timestamp == 0) {
        return 0;
      }
      return System.currentTimeMillis()-timestamp;
    } // getElapsedTime();
    
    /**
     * The last HaManageable accessed.
     */
    protected HaManageable lastManageable;
    
    /**
     * The timestamp of the current HaManageable access.
     */
    protected long timestamp;
  }
  
  /**
   * A class containing the information associated with a 
   * registered HaManageable.
   */
  protected class Record
  {
    /**
     * Constructor.
     */
    public Record(String id, HaManageable object) {
      this.id = id;
      this.object = object;
      // The dependency flag is captured at registration; later addDependency/removeDependency
      // calls update it through setDependencies.
      this.depends = dependencies.dependenciesExist(id);
    }
    
    /**
     * Used only by the HaManager to first synchronize the Dependent with  
     * the system. If the manageable is out of sync, it is moved towards the
     * system role and state.
     */
    public void synchronize() {
      // Sync status is refreshed first; an IN_SYNC record has nothing to move, so its dependents
      // are checked straight away instead.
      updateSync();
      if (sync == SYNC_STATE.OUT_OF_SYNC) {
        //
        //  If the committed system role is different then our role, 
        //  start the manageable moving in that direction. 
        //
        if (object.getRole() != role) {
          setRole(role);
        }
        
        //
        //  If the committed system admin state is different then our 
        //  admin state, start the manageable moving in that direction.
        //
        if (object.getAdministrativeState() != state) {
          setAdministrativeState(state);
        }
      }
      else {
        dependencies.manageableTransitionComplete(id);
      }
    } // synchronize()
    
    public boolean equals(Object o)
    {
      if (o instanceof Record) {
        // Record ids are compared by reference here but by equals() against a String; Records.get
        // always passes a String, so lookups go through the equals() branch.
        return ((Record)o).id == id;
      }
      if (o instanceof String) {
        return ((String)o).equals(id);
      }
      return false;
    }
    
    public String getId() {
      return id;
    }
    
    public void updateSync() {
      if (sync == SYNC_STATE.IN_SYNC) {
        if (object.getRole() != role) {
          sync = SYNC_STATE.OUT_OF_SYNC;
          syncStatusChanged();
          return;
        }
        if (object.getAdministrativeState() != state) {
          sync = SYNC_STATE.OUT_OF_SYNC;
          syncStatusChanged();
          return;
        }
      }
      else {
        if ((object.getRole() == role) && (object.getAdministrativeState() == state)) {
          sync = SYNC_STATE.IN_SYNC;
          syncStatusChanged();
          return;
        }
      }
    }
    
    public void syncStatusChanged() {
      synchronized(records) {
        // The record-level IN_SYNC status is compared against the system flag: when they agree
        // there is nothing to update.
        if (isSynced() == syncFlag.getFlag()) {
          //
          //  Sync status didn't change, so just return.
          //
          return;
        }
        // One record leaving sync is enough to clear the system flag; going back to synced needs a
        // scan of every record, done by updateSyncStatus().
        if (syncFlag.getFlag()) {
          //
          //  The system was sync'ed, but now this
          //  manageable is NOT sync'ed, so switch
          //  the system flag.
          //
          syncFlag.setFlag(false);
        }
        else {
          //
          //  The system was NOT sync'ed, but now
          //  this manageable is sync'ed, so we need
          //  to see if the system is sync'ed.
          //
          records.updateSyncStatus();
        }
      }
    }

    /**
     * Returns true if the record is healthy.
     */
    public boolean isHealthy() {
      healthy = manageableProtection.isHealthy(this, object);
      return healthy;
    }
    
    /**
     * Returns the administrative state of the manageable.
     */
    public HaAdministrativeState getAdministrativeState() {
      return object.getAdministrativeState();
    }
    
    /**
     * Returns the role of the manageable.
     */
    public HaRole getRole() {
      return object.getRole();
    }
    
    /**
     * Starts a system state transition.
     */
    public void transition(Transition trans, boolean skipDependents)
    {
      // With skipDependents true, a record that depends on others is skipped so it cannot move
      // before what it requires is in sync.
      if (skipDependents && depends) {
        //
        //  Ignore a manageable with dependencies on 
        //  initial transitions.
        //
        return;
      }
      if (trans.isRoleTransition()) {
        setRole(trans.getRoleValue());
      }
      else {
        setAdministrativeState(trans.getStateValue());
      }
    }
    
    /**
     * Sets the role. Contains the protection mechanism.
     */
    public void setRole(HaRole role)
    {
      if (object.getRole() != role) {
        // The record is marked SYNCING before the manageable is called, so checkTransition will
        // not queue it again while the call is in progress.
        sync = SYNC_STATE.SYNCING;
        syncStatusChanged();
        manageableProtection.setRole(this, object, role);
      }
    }
    
    /**
     * Sets the administrative state. Contains the protection mechanism.
     */
    public void setAdministrativeState(HaAdministrativeState state)
    {
      if (object.getAdministrativeState() != state) {
        sync = SYNC_STATE.SYNCING;
        syncStatusChanged();
        manageableProtection.setAdministrativeState(this, object, state);
      }
    }
    
    /**
     * Used by the HaManager to report transition complete.
     */
    public void transitionComplete()
    {
      //
      //  Only check state if not synced.
      //
      if (!isSynced()) {
        updateSync();
        // Dependents are notified only when this record was not already synced; a repeated
        // completion report for an IN_SYNC record has no effect.
        dependencies.manageableTransitionComplete(id);
      }
    } // transitionComplete();
    
    /**
     * Returns true if this record has dependencies.
     */
    public boolean hasDependencies() {
      return depends;
    }
    
    /**
     * Sets the record's dependent status.
     */
    public void setDependencies(boolean depends) {
      this.depends = depends;
    }
    
    /**
     * @return Returns true if the syncFlag is set to IN_SYNC.
     */
    public boolean isSynced() {
      return (sync == SYNC_STATE.IN_SYNC);
    }
    
    /**
     * @return Returns true if the syncFlag is set to OUT_OF_SYNC.
     */
    public boolean isOutOfSync() {
      return (sync == SYNC_STATE.OUT_OF_SYNC);
    }
    
    /**
     * @return Returns true if the syncFlag is set to SYNCING.
     */
    public boolean isSyncing() {
      return (sync == SYNC_STATE.SYNCING);
    }
    
    /**
     * @return Returns true if the manageable is synced and healthy.
     */
    public boolean isReady() {
      // Calls the manageable directly, bypassing HaManageableProtection, so a throwing isHealthy()
      // propagates here.
      return (sync == SYNC_STATE.IN_SYNC) && object.isHealthy();
    }
    
    /**
     * Returns a String description of this record.
     */
    public String toString()
    {
      String m = String.format("Record[id=%s depends=%s sync=%s role=%s state=%s healthy=%s]",
                               id, depends, sync, getRole(), getAdministrativeState(), healthy);
      return m;
    }
    
    private String id = null;
    private HaManageable object = null;
    private boolean depends = false;
    private boolean healthy = true;
    private SYNC_STATE sync = SYNC_STATE.IN_SYNC;
  } // class Record
  
  enum SYNC_STATE {
    OUT_OF_SYNC, SYNCING, IN_SYNC
  }
	
  /**
   * A List object for storing the HaManageable records.
   */
  protected class Records
  {
    /**
     * Returns a Record for the specified id;
     */
    public synchronized Record get(String id)
    {
      if (null != id) {
        for (int i = 0; i < list.size(); i++) {
          Record r = (Record)list.get(i);
          if (r.equals(id)) {
            return r;
          }
        }
      }
      return null;
    }
    
    /**
     * Returns true if a record with the specified id is contained in the list.
     */
    public boolean contains(String id)
    {
      return (null != get(id));
    }
    
    /**
     * Adds a New Record to the list.
     */
    public Record put(String id, HaManageable object)
      throws IllegalArgumentException
    {
      // contains() and the add are locked separately, so two concurrent puts of the same id can
      // both pass this check.
      if (contains(id)) {
        throw new IllegalArgumentException("HaManageable '" + id + "' is already registered.");
      }
      Record r = new Record(id, object);
      synchronized(this) {
        list.add(r);
      }
      return r;
    }
    
    /**
     * Removes a Managed record by it's ID. This also invalidates the
     * health and sync state of the system.
     */
    public synchronized void remove(String id)
      throws IllegalArgumentException
    {
      //
      //  The lock is held during the health and sync 
      //  status updates as well.
      //
      int index = -1;
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).equals(id)) {
          index = i;
          break;
        }
      }
      if (index < 0) {
        throw new IllegalArgumentException("Unregistered HaManageable '" + id + "' tried to unregister.");
      }
      Record record = (Record)list.remove(index);
      // Removing an unhealthy or unsynced record may be what makes the system healthy or synced
      // again, so the system flags are recomputed.
      if (!record.isHealthy()) {
        updateHealthStatus();
      }
      if (!record.isSynced()) {
        updateSyncStatus();
      }
    } // remove()
    
    /**
     * Returns Records as an array.
     */
    public synchronized Record[] toArray() {
      return ((Record[])list.toArray(new Record[0]));
    }

    /**
     * Updates the System Ha Health State.
     */
    protected synchronized void updateHealthStatus()
    {
      for (int i = 0; i < list.size(); i++) {
        Record r = (Record)list.get(i);
        if (!r.isHealthy()) {
          healthy = false;
          return;
        }
      }
      healthy = true;
    }
    
    /**
     * Updates the System Ha Sync Flag.
     */
    protected synchronized void updateSyncStatus()
    {
      synchronized (syncFlag) {
        for (int i = 0; i < list.size(); i++) {
          Record r = (Record)list.get(i);
          if (!r.isSynced()) {
            syncFlag.setFlag(false);
            return;
          }
        }
        if (!syncFlag.getFlag()) {
          syncFlag.setFlag(true);
        }
      }
    }
    
    /**
     * Returns a String description of the list.
     */
    public String toString() 
    {
      return String.format("Records[count=%d %s]", list.size(), list);
    }
    
    protected ArrayList list = new ArrayList();
  } // class Records
  
  /**
   * The Dependencies classes keeps a map, keyed by identifier, of all 
   * HaManageables that depend on other HaManageables.
   * 
   * Each entry in the Dependencies contains two list:
   * 
   * <ul>
   * <li> The "requires" list contains those identifiers on which this 
   *      HaManageable is dependent.
   * <li> The "requiredBy" list contains the identifiers of all the other 
   *      manageables that are dependent on this HaManageable.
   * </ul>
   * 
   * Because this class allows for differing access to the same data, it needs 
   * to do much of it's own synchronization.
   */
  protected class Dependencies
  {
    /**
     * Assigns a dependency between two Managed objects. 
     */
    public void addDependency(String id, String dependency)
      throws IllegalArgumentException
    {
      if ((id == null) || (dependency == null)) {
        throw new IllegalArgumentException("Null is not a valid id.");
      }
           
      synchronized(this) {
        // getDependency creates empty entries for both ids, which is why a failed add can leave
        // empty entries behind.
        Dependency d1 = getDependency(id);
        Dependency d2 = getDependency(dependency);
        // Only a direct cycle (A requires B and B requires A) is rejected; longer cycles such as
        // A->B->C->A are accepted.
        if (d1.requires.contains(dependency)) {
          throw new IllegalArgumentException("Dependency (" + id + "', '" + 
                                             dependency + "') already exists.");
        }
        if (id.equals(dependency) || d2.requires.contains(id)) {
          throw new IllegalArgumentException("Dependency (" + id + "', '" + 
                                             dependency + "') is cyclic.");
        }
      
        d1.requires.add(dependency);
        d2.requiredBy.add(id);
      }
      
      //
      //  Set the flag for dependencies.
      //
      Record record = records.get(id);
      if (record != null) {
        record.setDependencies(true);
      }
    } // addDependency();
    
    /**
     * Removes a dependency between two managedObjects.
     * @throws IllegalArgumentException
     */
    public void removeDependency(String id, String dependency)
      throws IllegalArgumentException
    {
      if ((id == null) || (dependency == null)) {
        throw new IllegalArgumentException("Null is not a valid id.");
      }
      
      Dependency d1;
      synchronized(this) {
        d1 = (Dependency)dependencies.get(id);
        if ((d1 == null) || !d1.requires.contains(dependency)) {
          throw new IllegalArgumentException("Dependency (" + id + "', '" + 
                                             dependency + "') does not exist.");
        }
       
        Dependency d2 = (Dependency)dependencies.get(dependency);
        d1.requires.remove(dependency);
        if (d2 != null) {
          d2.requiredBy.remove(id);
        }
        removeIfEmpty(d1);
        // d2 may be null when the reverse entry was never created; removeIfEmpty tolerates that.
        removeIfEmpty(d2);
      }
      
      //
      //  Reset the dependency flag if needed.
      //
      if (d1.requires.isEmpty()) {
        Record record = records.get(id);
        if (record != null) {
          record.setDependencies(false);
        }
      }
    } // removeDependency()
    
    /**
     * Removes a Dependency if both the requires list and the 
     * requiredBy lists are empty.
     */
    private synchronized void removeIfEmpty(Dependency d) {
      if (d != null) {
        if (d.isEmpty()) {
          // Removes by value through the values view, since the key is not at hand here.
          dependencies.values().remove(d);
        }
      }
    }
    
    /**
     * Updates all dependencies registered with the 
     * specified id.
     */
    public synchronized void manageableTransitionComplete(String id)
    {
      Dependency d = (Dependency)dependencies.get(id);
      if (d == null) {
        // Nothing to do.
        return;
      }
      
      // Each manageable that depends on this id gets a chance to start its own transition now that
      // this one has finished.
      for (int i = 0; i < d.requiredBy.size(); i++) {
        checkTransition((String)d.requiredBy.get(i));
      }
    }
    
    /**
     * Notifies the TransitionThread when an out of sync Managed 'id' 
     * has all of its required Managed objects in sync.
     */
    private void checkTransition(String id)
    {
      //
      //  Get the manageable, quick check to see if we
      //  should do anything at all.
      //
      Record r = records.get(id);
      if (r == null) {
        //
        //  The manageable doesn't exist anymore, 
        //  so just do nothing.
        //
        return;
      }
      
      //
      //  Let's encapsulate the system state to avoid 
      //  multi-threaded complications.
      //
      Transition trans = transitions.getTransition();
      if (trans == null) {
        //
        //  Really, a manageable can't change state without there 
        //  being a system state change, but just in case...
        //  
        return;
      }
      
      //
      //  If the manageable is already in sync, it can't have
      //  any dependencies waiting on it for transition
      //  completion. If the transition was initiated by a 
      //  different dependency, we don't want to do anything.
      //
      if (!r.isOutOfSync()) {
        return;
      }
      
      // The requires list is read under the Dependencies lock; if any required manageable is
      // missing or not yet IN_SYNC, the dependent stays waiting and is re-checked on the next
      // completion.
      synchronized(this) {
        Dependency d = (Dependency)dependencies.get(id);
        if (d == null) {
          logger.error("HaManageable '" + id + "' is missing it's dependency record.");
          return;
        }
        for (int i = 0; i < d.requires.size(); i++) {
          r = records.get((String)d.requires.get(i));
          if ((r == null) || !r.isSynced()) {
            return;
          }
        }
      }
      
      //
      //  Tell the TransitionThread that the 
      //  dependencies were satisfied.
      //
      transitions.dependenciesSatisfied(id);
    }
    
    /**
     * Returns true if dependencies exist for a HaManageable 'id'.
     */
    public synchronized boolean dependenciesExist(String id)
    {
      Dependency d = (Dependency)dependencies.get(id);
      if (d == null) {
        return false;
      }
      return !d.requires.isEmpty();
    }
    
    /**
     * Gets a dependency or creates and stores a new one.
     */
    protected synchronized Dependency getDependency(String id)
    {
      Dependency depend = (Dependency)dependencies.get(id);
      if (depend != null) {
        return depend;
      }
      depend = new Dependency();
      dependencies.put(id, depend);
      return depend;
    }
    
    /**
     * The Dependency class.
     *
     */
    protected class Dependency
    {
      public boolean isEmpty()
      {
        return (requires.isEmpty() && requiredBy.isEmpty());
      }
      
      public ArrayList requires = new ArrayList();
      public ArrayList requiredBy = new ArrayList();
      
      public String toString() 
      {
        StringBuffer s = new StringBuffer();
        s.append("Dependency[");
        s.append("requires=");
        s.append("[");
        String names[] = (String[])requires.toArray(new String[0]);
        for (int i=0; i<names.length; i++) {
          if (i != 0) {
            s.append(',');
          }
          s.append(names[i]);
        }
        s.append("]");
        s.append(",");
        s.append("requiredBy=");
        s.append("[");
        names = (String[])requiredBy.toArray(new String[0]);
        for (int i=0; i<names.length; i++) {
          if (i != 0) {
            s.append(',');
          }
          s.append(names[i]);
        }
        s.append("]");
        s.append("]");
        return s.toString();
      } // toString()
    } // class Dependency
        
    /**
     * A String representation of all the Dependencies.
     */
    public String toString()
    {
      StringBuffer s = new StringBuffer();
      s.append("Dependencies[");
      for (Iterator iter = dependencies.keySet().iterator(); iter.hasNext();) {
        String id = (String)iter.next();
        s.append(id); s.append('='); s.append(dependencies.get(id)); 
        s.append(",");
      }
      s.append(']');
      return s.toString();
    }
    
    private Map dependencies = new HashMap();
  } // class Dependencies
  
  /**
   * The HaManager thread. This thread is primarily responsible for 
   * synchronizing the various HaManageable objects registered with the 
   * HA Manager. As changes from other threads occur, it takes that information
   * from via synchronized data as opposed to interruption. Thus the information
   * can come from code NOT executed by the TransitionThread.
   * 
   */
  protected class TransitionThread 
    extends Thread
  {
    public TransitionThread()
    {
      setName("HaTransitions");
    }
    
    private class ShutdownException extends Exception { }
    
    private void checkForShutdown() throws ShutdownException
    {
      // A shutdown request is ignored while the state is already SHUTTING_DOWN, so the final
      // SHUTTING_DOWN transition started from the catch block can run to completion instead of
      // aborting itself.
      if (shutdown &&
          (state != HaAdministrativeState.SHUTTING_DOWN)) {
        throw new ShutdownException();
      }
    }
    
    private void shutdown(String message) throws ShutdownException
    {
      Container.getInstance().shutdown(message);
      throw new ShutdownException();
    }
    
    private void waitForChange() throws ShutdownException
    {
      checkForShutdown();
      // Blocks until some thread calls change.setFlag(); the shutdown check on both sides covers a
      // request that arrives either before or during the wait.
      change.clearFlagWhenSet();
      checkForShutdown();
    }
    
    public void run()
    {
      try {
        //
        // Wait Until we are given our initial role.
        //
        while (this.initialRole == HaRole.UNASSIGNED) {
          waitForChange();
        }
        
        //
        //  First transition into our role. This is a matter
        //  of internal synchronization and occurs NO MATTER 
        //  what the initial role.
        //
        roleTransition(initialRole); // Can throw shutdown exception
        checkForShutdown();
        if (role == HaRole.ACTIVE) {
          //
          // Active is ready as soon as we are in our role, so
          // tell the system that we are ready for full function.
          //
          stateTransition(HaAdministrativeState.UNLOCKED);
        }
        else {
          //
          //  Standby user data synchronization lock step.
          //  First, are we (standby) ready to transition into the 
          //  role of active?  We assume that the UNLOCKED 
          //  administrative state is ready enough.
          //
          while (!activeIsReady)
          {
            // Being told to activate before the active side has reported it is ready is treated as
            // fatal: the container is halted rather than activating an unprepared standby.
            if (activated) {
              Container.getInstance().halt("System activation failed: standby was not ready.");
              throw new ShutdownException();
            }
            waitForChange();
          }
          
          //
          //  Tell the system that we are ready for full function.
          //
          stateTransition(HaAdministrativeState.UNLOCKED);
          
          //
          //  Next, we wait for an ok from active to go active. This will
          //  be set by the HA framework when activate is called.
          //
          while (!activated) {
            waitForChange();
          }
          
          //
          //  Transition to LOCKED as prep for activation.
          //
          stateTransition(HaAdministrativeState.LOCKED);
          checkForShutdown();
          
          //
          //  Go active
          //
          roleTransition(HaRole.ACTIVE);
          checkForShutdown();
          
          //
          //  Standby is ready as soon as we are in our role, we 
          //  no longer need to wait for synced.
          //
          stateTransition(HaAdministrativeState.UNLOCKED);
        }
        //
        //  Just wait for a change and transition 
        //  when necessary.
        //
        for (;;) {
          waitForChange();
        }
      }
      catch (ShutdownException e) {
        // stopped is set only by end() when shutdown was not already requested; in that case the
        // SHUTTING_DOWN transition is skipped and the thread just exits.
        if (!stopped) {
          try {
            stateTransition(HaAdministrativeState.SHUTTING_DOWN);
          }
          catch (Exception se) { 
            // Ignored; already shutting down.
          }
        }
      }
    } // run()
        
    /**
     * Used by the HaManager to set the initial system role.
     */
    public void setInitialRole(HaRole newRole)
    {
      initialRole = newRole;
      change.setFlag();
    }
    
    /**
     * Notification by the standby HA framework that the node is ready as a new active.
     */
    public void activeReady()
    {
      activeIsReady = true;
      change.setFlag();
    }
    
    /**
     * Notification from the active HA framework NOT to 
     * panic because the standby is ready to transition.
     */
    public void activate()
    {
      activated = true;
      change.setFlag();
    }
		
    /**
     * Used by the HaManager to shutdown the HA Manager.
     */
    public void shutdown()
    {
      shutdown = true;
      change.setFlag();
    }
    
    /**
     * Used by HaManager.stop() to shutdown the HA Manager.
     */
    public void end()
    {
      // If shutdown() was already called, stopped stays false so run() still performs the
      // SHUTTING_DOWN transition; otherwise the thread is ended without it.
      if (!shutdown) {
        stopped = true;
        shutdown = true; // Shutdown Transition Thread if it's not shutting down.
      }
      change.setFlag();
    }
    
    //////////////////////////////////
    //         Transitions          //
    //////////////////////////////////
    
    /**
     * Transitions the system to the new role. The role is first set on 
     * the HaManager.  Then a system transition is executed.
     */
    protected void roleTransition(HaRole newRole)
      throws ShutdownException
    {
      // Holding the manager's monitor here also blocks start(), which is synchronized on the same
      // object, for the whole length of the transition, including every wait inside systemTransition.
      synchronized (HaManagerBase.this) {
        // The flag is cleared before the role is changed, so a thread in waitForSync() cannot see
        // a stale "synced" value for the new role.
        syncFlag.setFlag(false);
        role = newRole;
        if (newRole == HaRole.ACTIVE) {
          userLogger.info("HA", (short)1000, 
                          new Object[]{new String ("active")});
        }else {
          if (newRole == HaRole.STANDBY) {
            userLogger.info("HA", (short)1000, 
                            new Object[]{new String ("standby")});
          }
        }
        systemTransition(new Transition(newRole, Transition.Type.ROLE));
      }
    }
    
    /**
     * Transitions the system to the new administrative state. The state is 
     * first set on the HaManager.  Then a system transition is executed.
     * @throws shutdown exception
     * @return void
     */
    protected void stateTransition(HaAdministrativeState newState)
      throws ShutdownException
    {
      synchronized (HaManagerBase.this) {
        // Cleared before the state is changed, for the same reason as in roleTransition.
        syncFlag.setFlag(false);
        state = newState;
        systemTransition(new Transition(newState, Transition.Type.STATE));
      }
    }
    
    /**
     * Executes a system transition. System transitions are locked step since
     * the system must keep itself a coherent state. Thus it must wait for each
     * manageable to be in the appropriate sync with the system. Unfortunately,
     * this means that one large, sync-lock transition could slow down the 
     * system's role and state changes, but there is no (easy) way around it.
     * 
     * @return none
     * @param transition transition to be executed
     * @throws shutdown exception
     */
    protected void systemTransition(Transition transition)
      throws ShutdownException
    {
      //
      //  First set the system's transition state and 
      //  make a copy of the transition.
      //
      currentTransition = transition;
      
      //
      //  Clear the ready list and start with the 
      //  first transition. This will be all those 
      //  manageables that aren't waiting on a transition.
      //
      readyList.clear();
      Record[] recordArray = records.toArray();
      if (recordArray.length == 0) {
        //
        //  No managed objects to transition.
        //
        syncFlag.setFlag(true);
        // With no records there is nothing to wait for, so the sync flag is set directly;
        // otherwise waitForSync() callers would block forever on an empty system.
        systemTransitionComplete(transition);
        return;
      }
      
      //
      //  Update all the sync records and tell the
      //  manageables to move in the appropriate 
      //  direction.
      //
      for (int i = 0; i < recordArray.length; i++) {
        // Every record's sync status is recomputed against the new system role/state before any
        // manageable is told to move, so dependent checks see the new target.
        recordArray[i].updateSync();
      }
      for (int i = 0; i < recordArray.length; i++) {
        // The first pass passes true, so any record with dependencies is skipped; it waits until
        // checkTransition puts its id on readyList.
        recordArray[i].transition(transition, true);
      }
      
      //
      //  Wait until the entire system is in sync.
      //
      while (!isSynced()) {
        //
        //  Now we try to work down any transitions
        //  we are ready to execute. Transitions that
        //  wait for other manageables to come in sync
        //  will show up in the readyList.
        //
        while (!readyList.isEmpty()) {
          // Entries are taken from the end, so the most recently satisfied manageable transitions
          // first; the order of transition among ready manageables is not guaranteed to match the
          // order they became ready.
          String id = (String)readyList.remove(readyList.size()-1);
          Record r = records.get(id);
          if (r != null) {
            // Passing false here means manageables with dependencies are no longer skipped; this
            // is the second pass that reaches them once everything they require is IN_SYNC.
            r.transition(transition, false);
          }
        }
        // Re-checked before waiting so a transition that finished while the ready list was drained
        // does not leave the thread blocked on a change that already happened.
        if (!isSynced()) {
          waitForChange();
        }
      }
      
      //
      //  Our system is in sync, let's tell
      //  the world.
      //
      systemTransitionComplete(transition);
    }
    
    /**
     * This method contains the completion actions 
     * following a system transition.
     */
    protected void systemTransitionComplete(Transition transition)
    {
      currentTransition = null;
      if (logger.isLogEnabled(Level.Debug)) {
        StringBuffer s = new StringBuffer();
        s.append("System ");
        if (transition.isRoleTransition()) {
          s.append("role");
        }
        else {
          s.append("state");
        }
        s.append(" transition to ");
        s.append(role); s.append(", "); s.append(state);
        s.append(" state complete");
        logger.debug(s.toString());
      }
      if (state == HaAdministrativeState.UNLOCKED){ 
        if(role == HaRole.STANDBY){
          userLogger.info("HA", (short)1001, 
                          new Object[]{new String("standby")});
        }else if(role == HaRole.ACTIVE){
          userLogger.info("HA", (short)1001, 
                          new Object[]{new String("active")});
        }
      }
      // The size check is done without the lock; the listeners are copied under the lock, so a
      // listener may add or remove listeners during the callbacks.
      if (stateListeners.size() > 0) {
        //
        //  Spawn state change notifications.
        //
        HaManager.SystemStateListener[] listeners;
        synchronized (stateListeners) {
          listeners = (HaManager.SystemStateListener[])stateListeners.toArray(new HaManager.SystemStateListener[0]);
        }
        for (int i = 0; i < listeners.length; i++) {
          try {
            if (transition.isRoleTransition()) {
              listeners[i].systemRoleChanged(role);
            }
            else {
              listeners[i].systemStateChanged(state);
            }
          }
          catch (Throwable t) {
            if (logger.isLogEnabled(Level.Debug)) {
              logger.debug("HaManager caught an exception from a SystemStateListener:\n" + 
                           StackTrace.asString(t));
            }
          }
        }
      }
    } // systemTransitionComplete()
    
    /**
     * Called by a HaManageable when it has completed 
     * a state transition.
     */
    protected void manageableTransitionComplete(String id, boolean roleChange)
      throws IllegalStateException, IllegalArgumentException
    {
      //
      //  Get me the Managed stuffs.
      //
      Record record = records.get(id);
      if (record == null) {
        throw new IllegalArgumentException("Unregistered HaManageable '" + id + "' reported state transition.");
      }
      if (logger.isLogEnabled(Level.Info)) {
        StringBuffer s = new StringBuffer();
        s.append("HaManageable "); s.append(record.getId());
        s.append(" reported ");
        s.append(record.getRole());
        if (roleChange) {
          s.append(" role transition complete");
        }
        else {
          s.append(' ');
          s.append(record.getAdministrativeState());
          s.append(" state transition complete");
        }
        logger.info(s.toString());
      }
      
      //
      //  Simple protection against manageables that don't 
      //  get their state in line.
      //
      if (roleChange) {
        if (record.object.getRole() != role) {
          throw new IllegalStateException("Manageable's role does not match system.");
        }
      }
      else {
        if (record.object.getAdministrativeState() != state) {
          throw new IllegalStateException("Manageable's state does not match system.");
        }
      }
      
      //
      //  We know this Managed does match our system 
      //  role or state, so record it as complete.
      //
      record.transitionComplete();
      
      //
      //  Flag the transition thread that the record changed.
      //
      change.setFlag();
    } // manageableTransitionComplete()

    /**
     * Sets the dependencies of a Managed as ready.
     */
    public void dependenciesSatisfied(String id)
    {
      //
      //  Add the Record to the end of the readylist
      //  and flag the TransitionThread that there is
      //  a change.
      //
      readyList.add(id);
      change.setFlag();
    }
    
    /**
     * Returns the current system transition or null if none.
     */
    public Transition getTransition()
    {
      return currentTransition;
    }

    public String toString() 
    {
      StringBuffer s = new StringBuffer();
      s.append("TransitionThread[");
      s.append("initialRole="); s.append(initialRole.name());
      s.append(",activeIsReady="); s.append(activeIsReady);
      s.append(",activated="); s.append(activated);
      s.append(",shutdown="); s.append(shutdown);
      s.append(",stopped="); s.append(stopped);
      s.append("]");
      return new String(s);
    }

    private SynchronizedFlag change = new SynchronizedFlag(false); 
    private List readyList = new Vector();
    private HaRole initialRole = HaRole.UNASSIGNED;
    private boolean activeIsReady = false;
    private boolean activated = false;
    private boolean shutdown = false;
    private boolean stopped = false;
    Transition currentTransition = null;
  } // class TransitionThread

  class ShutdownTimer extends Thread
  {
    public static final int SHUTDOWN_TIMEOUT = 600000; // Ten minutes.
    
    public void run()
    {
      try {
        //
        //  Wait for the timeout, then halt.
        //  
        int timeout = SHUTDOWN_TIMEOUT;
        try {
          // The timeout in milliseconds may be overridden by this system property; a missing or
          // non-numeric value falls back to 600000 (10 minutes).
          timeout = Integer.parseInt(System.getProperty("inkra.ha.shutdown-timeout"));
        }
        catch (Exception ex) {
          
        }
        // Any interruption of the sleep also falls through to the halt below.
        sleep(timeout);
      }
      catch (Exception ex) { }
      
      //
      //  Shutdown did not complete in time, halt.
      //
      Container.getInstance().halt("Graceful shutdown did not complete in time.");
    }
  } // class ShutdownTimer
  
  protected static class Transition
  {
    private HaAdministrativeState stateValue;
    private HaRole roleValue;

    enum Type { ROLE, STATE }
    private Type type;
    
    public Transition(HaAdministrativeState newState, Type type) {
      stateValue = newState;
      // The type argument must match the constructor used; it is only checked when assertions are
      // enabled.
      assert(type == Type.STATE);
      this.type = type;
    }

    public Transition(HaRole newRole, Type type) {
      roleValue = newRole;
      assert(type == Type.ROLE);
      this.type = type;
    }
    
    public HaAdministrativeState getStateValue() { 
      // Reading the wrong value kind throws, so callers check isRoleTransition() first.
      if (type != Type.STATE) {
        throw new IllegalStateException("Not a state transition");
      }
      return stateValue;
    }

    public HaRole getRoleValue() { 
      if (type != Type.ROLE) {
        throw new IllegalStateException("Not a role transition");
      }
      return roleValue; 
    }

    public boolean isRoleTransition() { return type == Type.ROLE; }
    public boolean isStateTransition() { return type == Type.STATE; }
  }
  
  /**
   * A String representation of the whole system.
   */
  public String toString()
  {
    StringBuffer s = new StringBuffer();
    s.append("[HaManager ");
    // The result of this first call is discarded; only the second call's value goes into the
    // string.
    getHostName();
    s.append(getHostName());
    s.append(": publicIp=");
    s.append(getPublicIp());
    s.append(", controlIp=");
    s.append(getControlIp());
    s.append("role=");
    s.append(role);
    s.append(",state=");
    s.append(state);
    s.append(",healthy=");
    s.append(healthy);
    s.append(",syncFlag=");
    s.append(syncFlag);
    s.append(",ready=");
    s.append(isReady());
    s.append(",records=");
    s.append(records.toString());
    s.append(",dependencies=");
    s.append(dependencies.toString());
    s.append(",transitions=");
    s.append(transitions);
    s.append("]");
    return new String(s);
  }

  //
  //  Protected Data
  //

  protected TransitionThread transitions;
  protected HaRole role = HaRole.UNASSIGNED;
  /**
   * The system starts LOCKED and UNASSIGNED, the same state a manageable must have when it
   * registers.
   */
  protected HaAdministrativeState state = HaAdministrativeState.LOCKED;
  protected Records records = new Records();
  protected HaManagerBase.Dependencies dependencies = 
    new HaManagerBase.Dependencies();
  protected HaManageableProtection manageableProtection;
  protected boolean healthy = true;
  /**
   * The system counts as synced at the start, because no manageables are registered yet.
   */
  protected SynchronizedFlag syncFlag = new SynchronizedFlag(true);
  protected ArrayList stateListeners = new ArrayList();
  protected LoggingService logger = null;
  protected UserLoggingService userLogger = null;
  protected static boolean testing = false;
}
