/*
 * Action holding a CoS value as a string, typed L3_L4_qos_cos under L3/L4 classification.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L3_L4_qos_cos extends Action {
	String _cos;

	public Action_L3_L4_qos_cos(String cos) {
		_featureType = FeatureType.L3_L4_Classification;
		_actionType = ActionType.L3_L4_qos_cos;
		_cos = cos;
	}
}
