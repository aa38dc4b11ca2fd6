/*
 * Load-balancing action that names a policy map. The constructor sets the inherited feature and
 * action type fields, and printAction adds the map name in a starred block after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action_L3_L4_load_balancing_pmap
    extends Action
    implements Serializable
{
    public String _pMapName;

    public Action_L3_L4_load_balancing_pmap(String pMapName) {
        _featureType = FeatureType.L3_L4_Classification;
        _actionType  = ActionType.L3_L4_load_balancing_pmap;
        _pMapName = pMapName;
    }

    public void printAction(StringBuffer sb) {
        super.printAction(sb);
        sb.append("*********************************\n");
        // A null name prints as the text null.
        sb.append("Policy Map Name: " + _pMapName + "\n");
        sb.append("*********************************\n");
    }
}
