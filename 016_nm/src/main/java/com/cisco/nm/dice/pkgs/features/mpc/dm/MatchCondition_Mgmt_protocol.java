/*
 * Match condition on a management protocol name. The constructor sets only the protocol, and the
 * address, mask and mode are assigned directly by callers. printMatchCondition appends all four
 * after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

public class MatchCondition_Mgmt_protocol extends MatchCondition implements Serializable {
	public String _mgmtProtocol;
	public IPAddress _addr;
	public Netmask _mask;
	public MatchCondition_Mgmt_protocol_Mode _mode;

	public MatchCondition_Mgmt_protocol( Integer seqNo, String mgmtProtocol )
	{
		_featureType = FeatureType.L3_L4_Mgmt_Traffic_Classification;
		_type = MatchConditionType.L3_L4_Mgmt_protocol;

		_seqNo = seqNo;
		_mgmtProtocol = mgmtProtocol;
	}

	/**
	 * Returns the protocol string unchanged, which may be null.
	 */
	public String getPortAsStr()
	{
		return _mgmtProtocol;
	}

	// methods
	public void printMatchCondition( StringBuffer sb )
	{
		super.printMatchCondition( sb );

        sb.append( "*********************************" + "\n" );
        sb.append( "Management Protocol: " + _mgmtProtocol + "\n" );
        sb.append( "*********************************" + "\n" );
        // These three fields print below the closing separator line and show "null" while
        // unassigned.
        sb.append( "Source Address: " + _addr + "\n" );
        sb.append( "Mask: " + _mask + "\n" );
        sb.append( "Mode: " + _mode + "\n" );
	}

}
