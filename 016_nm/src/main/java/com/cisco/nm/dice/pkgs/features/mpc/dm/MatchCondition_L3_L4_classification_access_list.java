/*
 * Match condition that selects traffic by access list name. It tags itself as L3/L4 classification
 * and prints the name in a starred block after the inherited output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class MatchCondition_L3_L4_classification_access_list extends MatchCondition implements Serializable {

	public String _aclName;
	
	public MatchCondition_L3_L4_classification_access_list(Integer seqNo, String aclName) {
		_featureType 	= FeatureType.L3_L4_Classification;
		_type 			= MatchConditionType.L3_L4_classification_access_list;
		_seqNo 			= seqNo;
		_aclName 		= aclName;
	}
	
	public void printMatchCondition(StringBuffer sb) {
		super.printMatchCondition(sb);
		sb.append("*********************************\n");
		sb.append("Access List Name: " + _aclName + "\n");
		sb.append("*********************************\n");
	}
}
