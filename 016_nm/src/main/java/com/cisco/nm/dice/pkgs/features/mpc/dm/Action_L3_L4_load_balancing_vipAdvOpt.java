/*
 * Load-balancing action that carries the name of an HTTP parameter map, tagged with the
 * L3_L4_Classification feature type and its own action type. printAction appends that name in a
 * starred block after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action_L3_L4_load_balancing_vipAdvOpt
    extends Action
    implements Serializable
{
    public String _httpParamMap;

    public Action_L3_L4_load_balancing_vipAdvOpt(String httpParamMap) {
        _featureType = FeatureType.L3_L4_Classification;
        _actionType  = ActionType.L3_L4_load_balancing_vipAdvOpt;
        _httpParamMap = httpParamMap;
    }

    public void printAction(StringBuffer sb) {
        super.printAction(sb);
        sb.append("*********************************\n");
        // A null map name prints as null.
        sb.append("HTTP Parameter Map Name: " + _httpParamMap + "\n");
        sb.append("*********************************\n");
    }
}
