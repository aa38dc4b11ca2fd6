/*
 * Action of type L3_L4_qos_ipPrecedence under L3/L4 classification; it stores the IP precedence
 * string exactly as given, without parsing or checks.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L3_L4_qos_ipPrecedence extends Action {
	String _ipPrecedence;

	public Action_L3_L4_qos_ipPrecedence(String ipPrecedence) {
		_featureType = FeatureType.L3_L4_Classification;
		_actionType = ActionType.L3_L4_qos_ipPrecedence;
		_ipPrecedence = ipPrecedence;
	}
}
