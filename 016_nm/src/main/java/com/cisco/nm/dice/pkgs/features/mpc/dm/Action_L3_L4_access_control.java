/*
 * Marks an L3-L4 access-control action under L3-L4 classification; it holds no data and prints
 * only the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

/**
 * L3-L4 Access-control feature
 **/
public class Action_L3_L4_access_control extends Action implements Serializable {

    public Action_L3_L4_access_control() {
        _featureType = FeatureType.L3_L4_Classification;
        _actionType = ActionType.L3_L4_access_control;
    }

    public void printAction(StringBuffer sb) {
        super.printAction(sb);
    }
}
