/*
 * Records an L3-L4 DDoS action with its mode and limit value, both given to the constructor and
 * held in package-visible fields.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * L3-L4 ddos feature
 **/
public class Action_L3_L4_ddos extends Action {

    Action_L3_L4_ddos_Mode _mode;
    Integer _limitValue;

    public Action_L3_L4_ddos(Action_L3_L4_ddos_Mode mode, Integer limitValue) {
        _featureType = FeatureType.L3_L4_Classification;
        _actionType = ActionType.L3_L4_ddos;
        _mode = mode;
        _limitValue = limitValue;
    }

}
