/*
 * Action that stores an action name. The constructor sets the inherited feature type to
 * L7_HTTP_Optimization and the action type to L7_Optimization, and printAction appends the name,
 * between two star lines, after the base text.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_Optimization extends Action implements java.io.Serializable {

    public Action_Optimization(final String actionName){
    	_featureType = FeatureType.L7_HTTP_Optimization;
	_actionType = ActionType.L7_Optimization;
    	_actionName = actionName;
    }

    public String _actionName;
    public String _parameterName;
    
    public void printAction(final StringBuffer str){
    	super.printAction(str);
    	str.append("*********************************\n");
    	str.append("actionName: "+_actionName+"\n");
    	str.append("*********************************\n");
    }

}
