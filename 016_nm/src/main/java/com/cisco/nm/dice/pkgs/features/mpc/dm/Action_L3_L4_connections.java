/*
 * Describes an L3-L4 connections action that names one connection parameter map, given to the
 * constructor and printed in a star-lined block after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

/**
 * L3-l4 connections
 **/
public class Action_L3_L4_connections extends Action implements Serializable {

    public String _connParamMapName;
    
    /**
     * Constructor 
     */
    public Action_L3_L4_connections(String connParamMapName) {
        // Feature and action types are fixed, so callers supply only the map name.
        _featureType = FeatureType.L3_L4_Classification;
        _actionType = ActionType.L3_L4_connections;
        _connParamMapName = connParamMapName;
    }
    
    public void printAction(StringBuffer sb) {
        super.printAction(sb);

        sb.append("*********************************\n");
        sb.append("parameter-map type connection Name: " + _connParamMapName + "\n");
        sb.append("*********************************\n");
    }


}
