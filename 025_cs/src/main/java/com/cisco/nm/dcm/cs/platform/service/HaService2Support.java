/*
 * Base class that drives a service through its HA states, so subclasses supply only the four start
 * and stop hooks. setHaState moves between UNASSIGNED, STANDBY and ACTIVE, calling the matching
 * hooks while readiness steps through STOPPING/STOPPED or STARTING/RUNNING; setAdministrativeState
 * maps admin changes onto those moves or onto stop. The object must first be registered with an
 * MBean server, since preRegister stores the name that create uses as the id, and create must come
 * before destroy and setAdministrativeState. The x-prefixed setters let JMX clients pass enum
 * names as strings.
 */
package com.cisco.nm.dcm.cs.platform.service;

import com.cisco.nm.dcm.cs.platform.ha.HaReadinessState;
import com.cisco.nm.dcm.cs.platform.ha.HaState;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaAdministrativeState;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaManageableAdaptor;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaRole;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 *  This class handles generic HA layer interactions. To use it, subclasses should do two things:
 *   1. Implement getSubClass() to return a reference to itself
 *   2. Implement the methods startActive, stopActive, startStandby, stopStandby
 *   and optionally override the methods healthCheck, create and destroy.
 */

public abstract class HaService2Support<SubClassOfHaService2Support extends HaService2Support<SubClassOfHaService2Support>>
    extends HaManageableAdaptor
    implements HaService2,
               MBeanRegistration {

    /**
     * UNBORN until create succeeds, then CREATED, then DESTROYED; create rejects only CREATED, so
     * a destroyed object can be created again.
     */
    private enum Life {
        UNBORN,
        CREATED,
        DESTROYED
    };

    //
    // HaService2 interface
    //
    @Override
	public HaState getHaState() {
        return haState;
    }

    /**
     * Only allowed after create, else IllegalStateException, though the requested change is logged
     * first. The role read after the parent call decides the HA state chosen for UNLOCKED.
     */
    @Override
	public void setAdministrativeState(HaAdministrativeState state) {
        logger.info("administrative change from "+ haAdministrativeState + " to " + state );
        if (life != Life.CREATED) {
            throw new IllegalStateException("Object not created: " + life);
        }
        super.setAdministrativeState( state ); // let parents do their thing.
        haAdministrativeState = state;
        HaRole role = getRole();
        // Set the HA state appropriate for the target admin state
        switch ( state ) {
        // LOCKED calls no hook and leaves the HA state unchanged.
        case LOCKED :
            stateTransitionComplete();
            break;
        // UNLOCKED maps the role to the same-named HA state; any other role logs and returns
        // early, which skips the observer notification at the end.
        case UNLOCKED :
            // This local shadows the field, which changes only inside setHaState.
            HaState haState;
            switch ( role ) {
            case STANDBY :
                haState = HaState.STANDBY;
                break;
            case ACTIVE :
                haState = HaState.ACTIVE;
                break;
            default:
                logger.error( "Unexpected HA admin state: " + state );
                return;
            }
            // Failures are logged and not rethrown, e.g. role STANDBY while already ACTIVE makes
            // setHaState reject ACTIVE to STANDBY, yet observers are still notified.
            try {
                setHaState( haState );
            }
            catch ( Throwable t ) {
                logger.error( "Could not set HaState for " + getId() + ", " + StackTrace.asString( t ) );
            }
            break;
        // SHUTTING_DOWN stops whatever the current HA state runs; errors are logged only.
        case SHUTTING_DOWN :
            try {
                stop();
            }
            catch ( Throwable t ) {
                logger.error( "Could not stop " + getId() + ", " + StackTrace.asString( t ) );
            }
            break;
        default:
        	logger.error(  "Received invalid HA admin state: " + state );
        	break;
        }
        
        setChanged(); // I am an Observable
        notifyObservers(); // tell my watchers
    }

    /**
     * Allowed moves: any state to UNASSIGNED, UNASSIGNED to STANDBY, and UNASSIGNED or STANDBY to
     * ACTIVE; other moves throw ServiceException holding only the id. haState and lastHaState
     * change only after the hooks return, so if a hook throws, haState keeps its old value while
     * readiness stays at STARTING or STOPPING.
     */
    @Override
	public void setHaState( HaState state ) throws ServiceException  {
        HaState lastState = haState;
        logger.info("state change from "+ lastState + " to " + state );
        switch (state) {
        // UNASSIGNED to UNASSIGNED calls no hook but still sets readiness to STOPPED.
        case UNASSIGNED :
            if (lastState == HaState.STANDBY) {
                setHaReadinessState( HaReadinessState.STOPPING );
                stopStandby();
            }
            else if (lastState == HaState.ACTIVE) {
                setHaReadinessState( HaReadinessState.STOPPING );
                stopActive();
            }
            setHaReadinessState( HaReadinessState.STOPPED );
            break;
        case STANDBY :
            // STANDBY to STANDBY is also rejected, so a running standby is never started twice.
            if (lastState != HaState.UNASSIGNED) {
                String msg = String.format( "Illegal attempt to transition from %s to %s",
                                            lastState, state ); 
                logger.error( msg );
                throw new ServiceException( getId() );
            }
            setHaReadinessState( HaReadinessState.STARTING );
            startStandby();
            setHaReadinessState( HaReadinessState.RUNNING );
            break;
        case ACTIVE :
            if (lastState != HaState.UNASSIGNED && lastState != HaState.STANDBY) {
                String msg = String.format( "Illegal attempt to transition from %s to %s",
                                            lastState, state ); 
                logger.error( msg );
                throw new ServiceException( getId() );
            }
            // STANDBY to ACTIVE runs stopStandby then startActive; readiness goes STOPPING,
            // STARTING, RUNNING.
            if (lastState == HaState.STANDBY) {
                setHaReadinessState( HaReadinessState.STOPPING );
                stopStandby();
            }
            setHaReadinessState( HaReadinessState.STARTING );
            startActive();
            setHaReadinessState( HaReadinessState.RUNNING );
            break;
        // Reached only by a constant not listed above; a null state throws NullPointerException at
        // the switch.
        default: 
            throw new IllegalArgumentException( "state value is invalid: " + state );
        }
        lastHaState = lastState;
        haState = state;
    }

    /**
     * Each hook runs with readiness already at STARTING or STOPPING, and its exceptions propagate
     * to the caller of setHaState, start or stop.
     */
    abstract protected void startActive() throws ServiceException;
    abstract protected void stopActive() throws ServiceException;
    abstract protected void startStandby() throws ServiceException;
    abstract protected void stopStandby() throws ServiceException;

    @Override
	public HaReadinessState getHaReadinessState() {
        return readinessState;
    }
    
    /**
     * Default check accepts any accuracy and does nothing.
     */
    @Override
	public void healthCheck( int accuracy ) throws ServiceException {
    }

    //
    // Service2 interface
    //
    @Override
	public void create() throws ServiceException {
        if (life == Life.CREATED) {
            throw new IllegalStateException("Object already created");
        }
        // Resets to UNASSIGNED and STOPPED without calling any stop hook, so a recreated object
        // starts from scratch.
        lastHaState = haState;
        haState = HaState.UNASSIGNED;
        readinessState = HaReadinessState.STOPPED;
        // serviceName is set only by preRegister, so without prior registration this throws
        // NullPointerException and life stays UNBORN.
        setId( serviceName.getCanonicalName() );
        register();
        // Set last, so if register throws, create can be retried.
        life = Life.CREATED;
    }

    @Override
	public void destroy() throws ServiceException {
        if (life != Life.CREATED) {
            throw new IllegalStateException("Object not created: " + life);
        }
        // unregister runs before life changes, so a failing unregister leaves the object CREATED;
        // no stop hook runs here.
        unregister();
        life = Life.DESTROYED;
    }

    /**
     * State held before the latest successful setHaState or create.
     */
    protected HaState getLastHaState() {
        return lastHaState;
    }
    
    //
    // HaService2 interface
    //
    /** Set the HA readiness state.  
     *  Modules should use this method at points in 
     *  operational startup and shutdown.
     */
	@Override
	public void setHaReadinessState( HaReadinessState state ) {
        // Stores any value without checking transitions, so callers, including the JMX string
        // setter, can set any readiness.
        if (readinessState == state) {
            return;
        }
        HaReadinessState oldState = readinessState;
        readinessState = state;
    }
    
    
    /** Starts the service if it is stopped.
     *  If ReadinessState = STOPPED and HaState = STANDBY, then
     *  we can call startStandby, set the readinessState to RUNNING, and return.
     *  If ReadinessState = STOPPED and HaState = ACTIVE, then
     *  we can call startActive(), set the readinessState to RUNNING, and return.
     *  If already RUNNING, then indicate no-op.
     */
    @Override
    public void start() throws ServiceException {
        // Acts only from STOPPED with HA state STANDBY or ACTIVE, rerunning that state's start
        // hook. Example: after stop() while ACTIVE, readiness is STOPPED, so start() calls
        // startActive and sets RUNNING; RUNNING, STARTING and STOPPING return without action.
        switch (getHaReadinessState()) {
        case STOPPED:
            switch (getHaState()) {
            case UNASSIGNED:
                logger.info( "cannot start in UNASSIGNED state" );
                return;
            case STANDBY:
            	setHaReadinessState( HaReadinessState.STARTING );
                startStandby();
                setHaReadinessState( HaReadinessState.RUNNING );
                return;
            case ACTIVE:
            	setHaReadinessState( HaReadinessState.STARTING );
                startActive();
                setHaReadinessState( HaReadinessState.RUNNING );
                return;
            }
            break;
        case RUNNING:
            // ignore, already running
            return;
        case STARTING:
            // Assume that we are already starting
            break;
        case STOPPING :
            break;
        }
    }

    
    /** Stops the service according to its HA state. Also called when the
     *  administrative state changes to SHUTTING_DOWN.
     *  If HaState = STANDBY, then we call stopStandby and return.
     *  If HaState = ACTIVE, then we call stopActive and return.
     *  If UNASSIGNED, indicate no-op.
     */
    @Override
    public void stop() throws ServiceException {
        // Picks hooks by HA state alone and leaves the HA state unchanged, so a second stop while
        // ACTIVE calls stopActive again, as does a later setHaState(UNASSIGNED).
        switch (haState) {
        case UNASSIGNED:
            logger.info( "cannot stop in UNASSIGNED state" );
            break;
        case STANDBY:
            setHaReadinessState( HaReadinessState.STOPPING );
            stopStandby();
            setHaReadinessState( HaReadinessState.STOPPED );
            break;
        case ACTIVE:
            setHaReadinessState( HaReadinessState.STOPPING );
            stopActive();
            setHaReadinessState( HaReadinessState.STOPPED );
            break;
        }
    }    
    
    /**
     * Always reports enabled; setEnabled below ignores its flag.
     */
    @Override
	public boolean isEnabled() throws ServiceException {
        return true;
    }
    
    @Override
	public void setEnabled( boolean flag ) throws ServiceException {
    }

    /**
     * haRole and haAdministrativeState are not declared here; setAdministrativeState writes the
     * latter after the parent call.
     */
    @Override
	public HaRole getHaRole() {
        return haRole;
    }
    
    @Override
	public HaAdministrativeState getHaAdministrativeState() {
        return haAdministrativeState;
    }
    
    //
    // MBeanRegistration interface
    //
    @Override
	public void postRegister( Boolean registrationDone ) {
        // registrationDone is unboxed below, so a null argument would throw NullPointerException.
        if (logger.isLogEnabled( Level.Debug )) {
            logger.debug(serviceName + " entered postRegister, registration " +
                         (registrationDone.booleanValue() ? "succeeded" : "failed") );
        }
        if (!registrationDone) {
            // TODO: deal with failure
        }
    }

    @Override
	public void preDeregister() {
        if (logger.isLogEnabled( Level.Debug )) {
            logger.debug(serviceName + " entered preDeregister" );
        }
    }

    @Override
	public void postDeregister() {
        if (logger.isLogEnabled( Level.Debug )) {
            logger.debug(serviceName + " entered postDeregister" );
        }
        // Clearing the name means create after deregistration fails until the object is registered
        // again.
        serviceName = null;
    }
    
    @Override
	public ObjectName preRegister( MBeanServer server,
                                   ObjectName name ) {
        if (logger.isLogEnabled( Level.Debug )) {
            logger.debug(name + " entered preRegister" );
        }
        // Keeps the name chosen by the server and returns it unchanged; create later uses its
        // canonical form as the id.
        serviceName = name;
        return name;
    }

    //
    // Special methods for JMX introspection 
    //
    public void xsetHaState( String state ) throws ServiceException {
        // Enum.valueOf throws IllegalArgumentException for text that is not exactly a constant
        // name, and NullPointerException for null; the same holds for the three setters below.
        setHaState( HaState.valueOf( state ) );
    }

    public void xsetHaReadinessState( String state ) throws ServiceException {
        setHaReadinessState( HaReadinessState.valueOf( state ) );
    }

    public void xsetHaAdministrativeState( String state ) throws ServiceException {
        setAdministrativeState( HaAdministrativeState.valueOf( state ) );
    }
    
    /**
     * A role change causes no HA transition here; the role is read when the administrative state
     * next becomes UNLOCKED.
     */
    public void xsetHaRole( String role ) throws ServiceException {
        setRole( HaRole.valueOf( role ) );
    }

    //
    // Protected Methods and attributes...
    //
    protected abstract SubClassOfHaService2Support getSubClass(); // provided by subclasses...

    //
    // Private methods and attributes
    //
    private Logger logger = Logger.getLogger( getClass().getName() );

    /**
     * Checked by create, destroy and setAdministrativeState to enforce their order.
     */
    private Life life = Life.UNBORN;

    /**
     * Updated by setHaState and create, and read through getLastHaState.
     */
    private HaState lastHaState = HaState.UNASSIGNED;
    private HaState haState = HaState.UNASSIGNED;
    private HaReadinessState readinessState = HaReadinessState.STOPPED;
    /**
     * Null until preRegister and again after postDeregister.
     */
    private ObjectName serviceName;
    
}
