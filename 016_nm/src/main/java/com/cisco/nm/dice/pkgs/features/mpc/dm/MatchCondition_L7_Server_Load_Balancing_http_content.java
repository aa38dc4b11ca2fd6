/*
 * Match condition for a content expression in server load balancing. The constructor fixes the
 * feature type and condition type, and printMatchCondition appends the expression after the base
 * class output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class MatchCondition_L7_Server_Load_Balancing_http_content extends MatchCondition implements Serializable {
	public String _contentExpr;
	/**
	 * Defaults to -1, because the constructor never sets it; callers assign it directly.
	 */
	public int _offset = -1;

	public MatchCondition_L7_Server_Load_Balancing_http_content( Integer seqNo, String contentExpr ) {
		_featureType = FeatureType.L7_Server_Load_Balancing;
		_type = MatchConditionType.L7_Server_Load_Balancing_http_content;

		_seqNo = seqNo;
		_contentExpr = contentExpr;
	}

	// methods
	public void printMatchCondition( StringBuffer sb ) {
		// The base class output comes first, and the content block is appended after it.
		super.printMatchCondition( sb );

        sb.append( "*********************************" + "\n" );
        sb.append( "Content: " + _contentExpr + "\n" );
        sb.append( "*********************************" + "\n" );
	}
}
