/*
 * Load-balancing action for VIP connection replication with no settings, so printing adds nothing
 * to the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action_L3_L4_load_balancing_vipReplConn
    extends Action
        implements Serializable
{
    public Action_L3_L4_load_balancing_vipReplConn() {
        _featureType = FeatureType.L3_L4_Classification;
        _actionType  = ActionType.L3_L4_load_balancing_vipReplConn;
    }

    public void printAction(StringBuffer sb) {
        super.printAction(sb);
    }
}
