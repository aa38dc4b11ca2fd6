/*
 * Action holding an IP DSCP value as a string, typed L3_L4_qos_ipDscp within the L3/L4
 * classification feature.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L3_L4_qos_ipDscp extends Action {
	String _ipDscp;

	public Action_L3_L4_qos_ipDscp(String ipDscp) {
		_featureType = FeatureType.L3_L4_Classification;
		_actionType = ActionType.L3_L4_qos_ipDscp;
		_ipDscp = ipDscp;
	}
}
