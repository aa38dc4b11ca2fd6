/*
 * Serializable L3/L4 classification action of type L3_L4_replicate_connections that carries no
 * data of its own.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action_L3_L4_replicate_connections extends Action implements
        Serializable {
	public Action_L3_L4_replicate_connections() {
		_featureType = FeatureType.L3_L4_Classification;
		_actionType = ActionType.L3_L4_replicate_connections;
	}

	/**
	 * Prints only the base output, since there are no added fields.
	 */
	public void printAction(StringBuffer buf) {
		super.printAction(buf);
	}
}
