/*
 * Carries a RADIUS match condition for server load balancing: a RADIUS type plus an optional user
 * name and calling station id, all of which the debug printer writes out.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

/**
 * Class to represent the 'MatchCondition_Radius' object.
 */
public class MatchCondition_Radius extends MatchCondition implements Serializable {

	public String _radiusType;
	public String _userName;
	public String _callingStationId;

	/**
	 * Leaves the user name and calling station id null, and the printer shows each as the text
	 * null.
	 */
	public MatchCondition_Radius (Integer seqNo, String radiusType){
		_featureType = FeatureType.Radius_Server_Load_Balancing;
		_type = MatchConditionType.L7_Radius;

		_seqNo = seqNo;
		_radiusType = radiusType;
	}

	public MatchCondition_Radius (Integer seqNo, String radiusType, String userName, String callingStationId){
		_featureType = FeatureType.Radius_Server_Load_Balancing;
		_type = MatchConditionType.L7_Radius;

		_seqNo = seqNo;
		_radiusType = radiusType;
		_userName = userName;
		_callingStationId = callingStationId;
	}

	/**
	 * Appends its own block after the base class output.
	 */
	public void printMatchCondition(StringBuffer sb ) {
		super.printMatchCondition(sb);

		sb.append("*********************************\n");
		sb.append("Radius Type: " + _radiusType + "\n");
		sb.append("User Name: " + _userName + "\n");
		sb.append("Calling Station Id: " + _callingStationId + "\n");

		sb.append("*********************************\n");
	}
}
