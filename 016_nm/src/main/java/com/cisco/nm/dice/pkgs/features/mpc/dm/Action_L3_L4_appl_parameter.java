/*
 * Describes an L3-L4 application-parameter action that names a parameter map by type and name.
 * Both are passed to the constructor and printed in a star-lined block after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

/**
 * L3-L4 Application Parameters feature
 **/
public class Action_L3_L4_appl_parameter extends Action implements Serializable {

    public String _paramMapType;
    public String _paramMapName;
    
    /**
     * Constructor 
     */
    public Action_L3_L4_appl_parameter(String paramMapType
                                      ,String paramMapName) {
        // The feature and action types are fixed here, so callers only supply the two map strings.
        _featureType = FeatureType.L3_L4_Classification;
        _actionType = ActionType.L3_L4_appl_parameter;
        _paramMapName = paramMapName;
        _paramMapType = paramMapType;
    }
    
    public void printAction(StringBuffer sb) {
        super.printAction(sb);

        sb.append("*********************************\n");
        sb.append("parameter-map  Type: " + _paramMapType + "\n");
        sb.append("parameter-map  Name: " + _paramMapName + "\n");
        sb.append("*********************************\n");
    }


}
