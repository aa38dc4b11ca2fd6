/*
 * Load-balancing action for VIP ICMP replies with one active flag, which defaults to false and is
 * printed after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action_L3_L4_load_balancing_vipIcmpReply
    extends Action
        implements Serializable
{
    public boolean _isActive = false;

    public Action_L3_L4_load_balancing_vipIcmpReply() {
        _featureType = FeatureType.L3_L4_Classification;
        _actionType  = ActionType.L3_L4_load_balancing_vipIcmpReply;
    }

    public Action_L3_L4_load_balancing_vipIcmpReply(
        boolean isActive)
    {
        // Delegating to the no-argument constructor sets the type tags before the flag is stored.
        this();
        _isActive = isActive;
    }

    public void printAction(StringBuffer sb) {
        super.printAction(sb);
        sb.append("*********************************\n");
        sb.append("Active: " + _isActive + "\n");
        sb.append("*********************************\n");
    }
}
