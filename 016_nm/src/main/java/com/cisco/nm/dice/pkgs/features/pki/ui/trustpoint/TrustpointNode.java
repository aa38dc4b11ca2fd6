package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.uid.base.TreeNodeBD;

/**
* This class is super-class for Trustpoint tree node.
* 
*/
abstract class TrustpointNode extends TreeNodeBD{
	
	/**
	 * Each subclass defines how its trustpoint table is refreshed.
	 */
	public abstract void refreshTrustpointTbl();
	
}
