package com.cisco.nm.dcm.cs.platform.ha;

/**
 * HA Readiness state.
 *
 */
public enum HaReadinessState {

    /**
     * HA services have been started, but have not become active or standby.
     */
    STARTING,

    /**
     * Role (active or standby) set.
     */
    RUNNING,

    /**
     * Critical HA processes are being shut down.
     */
    STOPPING,

    /**
     * HA services are shut down and have released any external resources.
     */
    STOPPED,

    /**
     * A failure occurred.
     */
    FAILED
}
