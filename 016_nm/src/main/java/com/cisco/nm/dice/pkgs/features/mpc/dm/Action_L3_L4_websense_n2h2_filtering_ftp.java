/*
 * L3/L4 classification action for FTP filtering that carries a permit flag and an
 * interactive-block flag, both false by default.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L3_L4_websense_n2h2_filtering_ftp extends Action {
	public boolean _hasPermit = false;

	public boolean _hasInteractBlock = false;

	public Action_L3_L4_websense_n2h2_filtering_ftp() {
		_featureType = FeatureType.L3_L4_Classification;
		_actionType = ActionType.L3_L4_websense_n2h2_filtering_ftp;
	}

	public Action_L3_L4_websense_n2h2_filtering_ftp(boolean hasPermit,
	        boolean hasInteractBlock) {
		// Calls the no-argument constructor first so the feature and action types are set before
		// the flags.
		this();
		// The permit flag is always cleared, whatever is passed in.
		_hasPermit = false;
		_hasInteractBlock = hasInteractBlock;
	}
}
