package com.cisco.nm.dcm.cs.platform.ha.manager;

/**
 * Roles available to managed entities in a HA system.  The role
 * will dictate overall integration of the entity
 * performing some function in the cluster.  For example, defaulting
 * to a safe UNASSIGNED state until an impartial authority grants
 * permission for active start-up will prevent multiple masters
 * during normal startup and marginal switch-over scenarios.
 * <p>
 * The possible roles include: {ACTIVE, STANDBY, UNASSIGNED}.
 * <p>
 * While active, an entity is expected to execute the
 * logic associated with its service starting and continuing
 * until a role change causes the switch to standby.
 * <p>
 * While in standby, an entity is expected to synchronize
 * state with the active, listen for active failures,
 * and not perform service impacting operations (that is,
 * no shared storage use, no control of network addressing,
 * and so on.
 * <p>
 * In UNASSIGNED state an entity is not performing either role.
 */
public enum HaRole {
    /**
     * Managed entity is the active member of an active/standby HA
     * complex cluster.
     */
    ACTIVE,

    /**
     * Managed entity is the standby member of an active/standby HA
     * complex cluster.
     */
    STANDBY,

    /**
     * Initial startup, shutdown, or process failure state.
     */
    UNASSIGNED
}
