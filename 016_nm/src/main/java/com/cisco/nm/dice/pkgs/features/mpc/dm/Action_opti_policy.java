/*
 * Action that refers to a policy map by name. The constructor sets the inherited types to
 * L3_L4_Classification and L3_L4_opti_pmap, and printAction appends the map name after the base
 * action's text.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_opti_policy extends Action implements java.io.Serializable {

    public Action_opti_policy(final String pMapName){
    	_featureType = FeatureType.L3_L4_Classification;
    _actionType = ActionType.L3_L4_opti_pmap;
    	_pMapName = pMapName;
    }

    public String _pMapName;
    
    public void printAction(final StringBuffer str){
    	super.printAction(str);
    	str.append("*********************************\n");
    	str.append("Optimization Policy Map Name: "+_pMapName+"\n");
    	str.append("*********************************\n");
    }

}
