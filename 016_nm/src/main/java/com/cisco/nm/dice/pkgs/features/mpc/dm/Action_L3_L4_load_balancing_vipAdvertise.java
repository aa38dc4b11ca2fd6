/*
 * Load-balancing action for VIP advertising, holding an active flag, a frequency and a distance
 * metric. Both constructors set the same feature and action types, and printAction lists all three
 * settings after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action_L3_L4_load_balancing_vipAdvertise
    extends Action
        implements Serializable
{
    public boolean      _isActive = false;
    /**
     * Frequency and metric are boxed so they can stay null when unset; printAction then prints
     * null for them.
     */
    public Integer      _frequency;
    public Integer      _distMetric;

    public Action_L3_L4_load_balancing_vipAdvertise() {
        _featureType = FeatureType.L3_L4_Classification;
        _actionType  = ActionType.L3_L4_load_balancing_vipAdvertise;
    }

    public Action_L3_L4_load_balancing_vipAdvertise(
        boolean isActive,
        Integer frequency,
        Integer distMetric)
    {
        // Calling this() first sets the type tags, so both constructors yield identically tagged
        // actions.
        this();
        _isActive = isActive;
        _frequency = frequency;
        _distMetric = distMetric;
    }

    public void printAction(StringBuffer sb) {
        super.printAction(sb);
        sb.append("*********************************\n");
        sb.append("Active: " + _isActive + "\n");
        sb.append("Frequency: " + _frequency + "\n");
        sb.append("Distance Metric: " + _distMetric + "\n");
        sb.append("*********************************\n");
    }
}
