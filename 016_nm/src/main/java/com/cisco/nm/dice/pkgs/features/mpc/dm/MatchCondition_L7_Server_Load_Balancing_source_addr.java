/*
 * Match condition on a source address for server load balancing. The constructor sets only the
 * address, and printing appends the address and mask after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

public class MatchCondition_L7_Server_Load_Balancing_source_addr extends MatchCondition implements Serializable {
	public IPAddress _addr;
	/**
	 * The constructor never sets it, so it prints as "null" until a caller assigns it.
	 */
	public Netmask _mask;

	public MatchCondition_L7_Server_Load_Balancing_source_addr( Integer seqNo, IPAddress addr )
	{
		_featureType = FeatureType.L7_Server_Load_Balancing;
		_type = MatchConditionType.L7_Server_Load_Balancing_source_addr;

		_seqNo = seqNo;
		_addr = addr;
	}

	// methods
	public void printMatchCondition( StringBuffer sb )
	{
		super.printMatchCondition( sb );

        sb.append( "*********************************" + "\n" );
        sb.append( "Source Address: " + _addr + "\n" );
        sb.append( "Source Mask: " + _mask + "\n" );
        sb.append( "*********************************" + "\n" );
	}

}
