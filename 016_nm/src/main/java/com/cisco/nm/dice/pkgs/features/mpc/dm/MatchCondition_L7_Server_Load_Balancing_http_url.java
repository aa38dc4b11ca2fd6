/*
 * Match condition on a URL expression for server load balancing. The constructor sets only the
 * URL, leaving the method expression for callers to assign.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class MatchCondition_L7_Server_Load_Balancing_http_url extends MatchCondition implements Serializable {
	public String _urlExpr;
	/**
	 * Stays null unless assigned, and then prints as "null".
	 */
	public String _methodExpr;

	public MatchCondition_L7_Server_Load_Balancing_http_url( Integer seqNo, String urlExpr ) {
		_featureType = FeatureType.L7_Server_Load_Balancing;
		_type = MatchConditionType.L7_Server_Load_Balancing_http_url;

		_seqNo = seqNo;
		_urlExpr = urlExpr;
	}

	// methods
	public void printMatchCondition( StringBuffer sb ) {
		super.printMatchCondition( sb );

        sb.append( "*********************************" + "\n" );
        sb.append( "Url Expr.: " + _urlExpr + "\n" );
        sb.append( "Url Method Expr.: " + _methodExpr + "\n" );
        sb.append( "*********************************" + "\n" );
	}
}
