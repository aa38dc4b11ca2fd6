package com.cisco.nm.dcm.cs.platform.ha.manager;

/**
 * Interface implemented by any class that is managed by
 * High-Availability (HA).
 * <p>
 * Any resource that participates in a HA system must implement
 * this class.  {@link HaManageableAdaptor} provides a default
 * implementation.
 */
public interface HaManageable {

    /**
     * Sole method to report current HA role value.
     *
     * @return a non-null role
     * @see HaRole
     */
    HaRole getRole();

    /**
     * Set the HA role value.
     *
     * @param role active or standby
     * @see HaRole
     */
    void setRole(HaRole role);

    /**
     * Query the current HA administrative state.
     *
     * @return a non-null state
     * @see HaAdministrativeState
     */
    HaAdministrativeState getAdministrativeState();

    /**
     * Set the new HA administrative state.
     *
     * @param state of locked, unlocked, or shutting down
     * @see HaAdministrativeState
     */
    void setAdministrativeState(HaAdministrativeState state);

    /**
     * Report the general health status of the service or
     * node.  This can be set based upon more complex logic
     * based upon derived health (e.g. at regular intervals).
     *
     * @return true if healthy, otherwise false
     */
    boolean isHealthy();
}
