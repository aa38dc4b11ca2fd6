package com.cisco.nm.dcm.cs.platform.ha;

/**
 * Set of states for HA.
 */
public enum HaState {

    /**
     * No HA role assigned.
     */
    UNASSIGNED,
    STANDBY,
    ACTIVE;

    /**
     * Lowercase names listed in declaration order, so states[s.ordinal()] matches s; reordering
     * the constants breaks that pairing.
     */
    public static final String[] states = {
        "unassigned",
            "standby",
            "active"
    };
}
