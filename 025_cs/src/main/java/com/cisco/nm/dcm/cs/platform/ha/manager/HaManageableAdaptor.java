package com.cisco.nm.dcm.cs.platform.ha.manager;

import java.util.Observable;

/**
 * Implementation that provides a default set of method stubs to save
 * component writers work.
 */
public class HaManageableAdaptor extends Observable implements HaManageable {
    /**
     * Returns the general health flag of this entity.  The default
     * value is true.
     *
     * @return true if healthy, otherwise false
     * @see #setHealthy(boolean)
     */
    public boolean isHealthy() {
        // The default is true until setHealthy() is called.
        return healthy;
    }


    /**
     * Sets the HA role and then reports the role transition as
     * complete to the HA manager.
     *
     * @param role of active or standby
     * @see #roleTransitionComplete
     * @see HaManageable#setRole(HaRole)
     */
    public void setRole(HaRole role) {
        // The role is stored before the manager is told, so the manager sees the new role when it
        // queries it.
        haRole = role;
        roleTransitionComplete();
    }


    /**
     * Returns the current HA role value.
     *
     * @return a non-null module role
     * @see HaManageable#getRole
     */
    public HaRole getRole() {
        return haRole;
    }


    /**
     * Sets the administrative state and then reports the state
     * transition as complete to the HA manager.
     *
     * @param an updated state
     * @see #stateTransitionComplete
     * @see HaManageable#setAdministrativeState
     */
    public void setAdministrativeState(HaAdministrativeState state) {
        haAdministrativeState = state;
        // The manager is notified after the state is stored.
        stateTransitionComplete();
    }

    /**
     * Returns the current HA administrative state.
     *
     * @return a non-null state
     * @see HaManageable#getAdministrativeState
     */
    public HaAdministrativeState getAdministrativeState() {
        return haAdministrativeState;
    }


    /**
     * Method-call passthrough to {@link HaManager#roleTransitionComplete
     * roleTransitionComplete} of the only instance of HaManager.
     * <p>
     * This queries the {@link id id} of this particular entity (so, the
     * same {@link id id} that you set in calls to
     * {@link register register}).
     * <p>
     * The modules call this with an id to notify the manager that the
     * module has completed the transition to a new role indicating that it is now in
     * an active or standby state.
     *
     * @see HaManager#roleTransitionComplete
     */
    protected void roleTransitionComplete() {
        // This requires a manager to be set in HaManagerFactory, and an id to be set before it is
        // called.
        HaManagerFactory.getManager().roleTransitionComplete(id);
    }


    /**
     * Method-call passthrough to {@link HaManager#stateTransitionComplete
     * stateTransitionComplete()} of the only instance of HaManager.
     * <p>
     * This queries the {@link id id} of this particular entity (so, the
     * same {@link id id} that you set in calls to
     * {@link register register}).
     * <p>
     * The modules call this with an id to notify the manager that it
     * has completed the transition to a new administrative state.
     *
     * @see HaManager#stateTransitionComplete
     */
    protected void stateTransitionComplete() {
        HaManagerFactory.getManager().stateTransitionComplete(id);
    }


    /**
     * Register this object so that the HaManger can monitor it.
     * <p>
     * This uses the {@link id id} of this particular entity.
     */
    protected void register() {
        // This instance is passed as both the manageable and the Observable.
        HaManagerFactory.getManager().register(id, this, this);
    }


    /**
     * Unregister this object so that the HaManger stops monitoring
     * it.
     * <p>
     * This uses the {@link id id} of this particular entity (so, the
     * same {@link id id} that was used in calls to
     * {@link register register}).
     */
    protected void unregister() {
        // The same id used in register() must be used here.
        HaManagerFactory.getManager().unregister(id);
    }


    /**
     * Set the module ID.  Only the first non-null value is kept.
     *
     * @param id string
     */
    protected void setId(String id) {
        // Later calls are ignored once an id is set. A null id can be replaced.
        if (this.id == null) {
            this.id = id;
        }
    }


    /**
     * Return the ID associated with this module.
     * <p>
     * <b>Note</b>: all HA observable modules must have unique ids.
     *
     * @return the module id, or null if not set
     */
    public String getId() {
        return id;
    }


    /**
     * Sets the general health state, basically if the application
     * is healthy (true) or unhealthy (false), and notifies the HA manager.
     *
     * @param healthy set true if healthy, false if not healthy
     */
    protected void setHealthy(boolean healthy) {
        // The field is updated before the manager is notified, so isHealthy() already returns the
        // new value.
        this.healthy = healthy;
        // The manager is notified even when the value has not changed.
        HaManagerFactory.getManager().healthStatusChanged(id);
    }


    /**
     * Convenience method to determine if standby.
     *
     * @return true if HA role is standby, otherwise false
     */
    public boolean isHaStandby() {
        return (haRole == HaRole.STANDBY);
    }


    /**
     * Convenience method to determine if active.
     *
     * @return true if HA role is active, otherwise false
     */
    public boolean isHaActive() {
        return (haRole == HaRole.ACTIVE);
    }


    /**
     * Convenience method to determine if locked.
     *
     * @return true if administrative state is locked, otherwise false
     */
    public boolean isHaLocked() {
        return (haAdministrativeState == HaAdministrativeState.LOCKED);
    }


    /**
     * Convenience method to determine if unlocked.
     *
     * @return true if administrative state is unlocked, otherwise false
     */
    public boolean isHaUnlocked() {
        return (haAdministrativeState == HaAdministrativeState.UNLOCKED);
    }


    /**
     * Variable for the HA role, default to unassigned.
     */
    protected HaRole haRole = HaRole.UNASSIGNED;

    /**
     * Variable for the administrative state, default to locked.
     */
    protected HaAdministrativeState haAdministrativeState =
        HaAdministrativeState.LOCKED;

    /**
     * Variable for the ID, indicate the service.
     */
    private String id = null;

    /**
     * Variable for the health status, default is true.
     */
    protected boolean healthy = true;
}
