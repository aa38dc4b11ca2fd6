/*
 * Match condition on an HTTP header name and value for server load balancing. The constructor sets
 * the type fields and both strings, and printMatchCondition appends them between separator lines
 * after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class MatchCondition_L7_Server_Load_Balancing_http_header extends MatchCondition implements Serializable {
	public String _headerName;
	public String _headerValue;

	public MatchCondition_L7_Server_Load_Balancing_http_header( Integer seqNo, String headerName,
		String headerValue )
	{
		_featureType = FeatureType.L7_Server_Load_Balancing;
		_type = MatchConditionType.L7_Server_Load_Balancing_http_header;

		_seqNo = seqNo;
		_headerName = headerName;
		_headerValue = headerValue;
	}

	// methods
	public void printMatchCondition( StringBuffer sb )
	{
		// Base output first; the header block follows.
		super.printMatchCondition( sb );

        sb.append( "*********************************" + "\n" );
        sb.append( "Header Name: " + _headerName + "\n" );
        sb.append( "Header Value: " + _headerValue + "\n" );
        sb.append( "*********************************" + "\n" );
	}
}
