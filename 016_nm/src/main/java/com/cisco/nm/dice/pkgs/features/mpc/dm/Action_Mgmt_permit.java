/*
 * Action that carries an Action_Mgmt_Mode. The constructor sets the inherited feature and action
 * types to the L3/L4 management values, and printAction appends the mode after the base action's
 * text.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_Mgmt_permit extends Action implements java.io.Serializable {

    public Action_Mgmt_permit(final Action_Mgmt_Mode mode){
    	_featureType = FeatureType.L3_L4_Mgmt_Traffic_Classification;
	_actionType = ActionType.L3_L4_Mgmt;
    	_mode = mode;
    }

    public Action_Mgmt_Mode _mode;
    
    public void printAction(final StringBuffer str){
    	super.printAction(str);
    	str.append("*********************************\n");
    	str.append("Mode: "+_mode+"\n");
    	str.append("*********************************\n");
    }

}
