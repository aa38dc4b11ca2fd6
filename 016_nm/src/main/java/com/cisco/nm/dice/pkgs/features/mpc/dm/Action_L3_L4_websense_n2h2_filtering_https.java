package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L3_L4_websense_n2h2_filtering_https extends Action {
	public boolean _hasPermit = false;

	public Action_L3_L4_websense_n2h2_filtering_https() {
		_featureType = FeatureType.L3_L4_Classification;
		_actionType = ActionType.L3_L4_websense_n2h2_filtering_https;
	}

	public Action_L3_L4_websense_n2h2_filtering_https(boolean hasPermit) {
		// Chains first so the feature and action types are set; no argument is kept.
		this();
		// The permit flag is always cleared, whatever is passed in.
		_hasPermit = false;
	}
}
