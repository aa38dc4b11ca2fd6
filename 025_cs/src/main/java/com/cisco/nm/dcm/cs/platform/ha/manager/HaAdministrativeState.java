package com.cisco.nm.dcm.cs.platform.ha.manager;

/**
 * Administrative state for managed entities in a HA system.
 * The state will dictate the overall behaviour of the entity in
 * the cluster.  The possible states include: {LOCKED, UNLOCKED,
 * SHUTTING_DOWN}.  This state, within
 * clusterware such as <a href="http://linux-ha.org">LinuxHA</a> resource
 * management, will result in the start, stop, and
 * migration of entities in the system.
 * <p>
 * The state of LOCKED indicates that the entity should be inactive
 * and no migration should be performed to it.
 * <p>
 * The state of UNLOCKED indicates the it is eligible for
 * activation.  This usually results in some action on the
 * system to cause the function to be performed.
 * <p>
 * The state of SHUTTING_DOWN is a transient state that is used to
 * alert resource managers to migrate off of the entity for a
 * supervised shutdown.
 */
public enum HaAdministrativeState {

    /**
     * Managed entity is administratively locked and should be
     * kept in an inactive state.
     */
    LOCKED,

    /**
     * Managed entity is administratively unlocked and should be
     * kept in an active state.
     */
    UNLOCKED,

    /**
     * Managed entity is transitioning from an active state to
     * an inactive state.  In this state, complete shutdown of all
     * activities should be performed.  It will typically be a brief
     * period in the life of an entity as services are stopped, files are
     * flushed, etc.
     * <p>
     * Active entities with this state cannot accept new work, but existing work
     * is allowed to complete.
     * @see #LOCKED
     */
    SHUTTING_DOWN

}
