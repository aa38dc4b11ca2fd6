package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class ActionGroup 
    implements Serializable {
    public ActionGroup(ActionGroupType actionGroupType,
		       FeatureType featureType) {
	_actions = new Actions();
	_featureType = featureType;
	_actionGroupType = actionGroupType;
    }

    /**
     * Prints the group header, then each contained action in list order inside the same banner.
     */
    public void printActionGroup(StringBuffer sb) {
	sb.append("*********************************\n");
	sb.append("FeatureType: " + _featureType + "\n");
	sb.append("ActionGroupType: " + _actionGroupType + "\n");
	Action[] _list = _actions.toArray();
	for (int i = 0, l = _list.length; i < l; i++)
	    _list[i].printAction(sb);
	sb.append("*********************************\n");
    }

    /**
     * Maps an ActionType's numeric value to its group; several values share a group, and any value
     * not listed returns null.
     */
    public static ActionGroupType getActionGroupType(ActionType actionType) {
	switch(actionType.getValue()) {
	case 0: case 3: case 4: case 5: case 6: case 7: case 9: case 10:
	    return ActionGroupType.LOADBALANCE;
	case 8: case 40:
	    return ActionGroupType.OPTIMIZATION;
	case 11: case 12: case 13: case 14: case 15: case 30:
	    return ActionGroupType.INSPECT;
	case 16:
	    return ActionGroupType.ACCESS_CONTROL;
	case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 26: case 41:
	    return ActionGroupType.LOADBALANCE;
	case 24: case 39:
	    return ActionGroupType.REPLICATE_CONNECTIONS;
	case 25:
	    return ActionGroupType.NAT;
	case 27: case 28: case 29:
	    return ActionGroupType.QOS;
	case 31: case 32: case 33:
	    return ActionGroupType.FILTER;
	case 34: case 35: case 36:
	    return ActionGroupType.AAA;
	case 37:
	    return ActionGroupType.DDOS;
	case 38:
	    return ActionGroupType.CONNECTIONS;
	case 42:
	    return ActionGroupType.MGMT;
	}
	return null;
    }

    public ActionGroupType 	_actionGroupType;
    public FeatureType 	        _featureType;
    public Actions 		_actions;
}
