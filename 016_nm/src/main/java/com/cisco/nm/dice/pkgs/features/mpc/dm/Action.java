/*
 * Serializable pairing of a feature type with an action type that appends itself to a StringBuffer
 * as a block framed by asterisk lines.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action 
    implements Serializable {

    public void printAction(StringBuffer sb) {
	sb.append("*********************************\n");
	sb.append("FeatureType: " + _featureType + "\n");
	sb.append("ActionType: " + _actionType + "\n");
	sb.append("*********************************\n");
    }

    public FeatureType _featureType;
    public ActionType _actionType;
}
