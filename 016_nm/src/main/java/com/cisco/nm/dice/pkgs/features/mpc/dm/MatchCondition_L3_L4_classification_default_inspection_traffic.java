/*
 * Match condition with no data beyond its sequence number, tagged as L3/L4 default inspection
 * traffic. Printing adds nothing to the inherited output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class MatchCondition_L3_L4_classification_default_inspection_traffic extends MatchCondition implements Serializable {

	public MatchCondition_L3_L4_classification_default_inspection_traffic(Integer seqNo) {
		_featureType 	= FeatureType.L3_L4_Classification;
		_type 			= MatchConditionType.L3_L4_classification_default_inspection_traffic;
		_seqNo 			= seqNo;
	}
	
	public void printMatchCondition(StringBuffer sb) {
		super.printMatchCondition(sb);
	}
}
