/*
 * Match condition on a cookie name and value for server load balancing. The constructor sets the
 * type fields and both strings, and printing appends them after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class MatchCondition_L7_Server_Load_Balancing_http_cookie extends MatchCondition implements Serializable {
	public String _cookieName;
	public String _cookieValue;
	/**
	 * Defaults to false, because the constructor never sets it; printMatchCondition does not show
	 * it either.
	 */
	public boolean _secondary = false;

	public MatchCondition_L7_Server_Load_Balancing_http_cookie( Integer seqNo, String cookieName,
		String cookieValue )
	{
		_featureType = FeatureType.L7_Server_Load_Balancing;
		_type = MatchConditionType.L7_Server_Load_Balancing_http_cookie;

		_seqNo = seqNo;
		_cookieName = cookieName;
		_cookieValue = cookieValue;
	}

	// methods
	public void printMatchCondition( StringBuffer sb )
	{
		super.printMatchCondition( sb );

        sb.append( "*********************************" + "\n" );
        sb.append( "Cookie Name: " + _cookieName + "\n" );
        // String concatenation prints a null value as "null".
        sb.append( "Cookie Value: " + _cookieValue + "\n" );
        sb.append( "*********************************" + "\n" );
	}
}
