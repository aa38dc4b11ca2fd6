/*
 * Match condition on a destination address for management traffic. The constructor sets the
 * address; the mask is assigned separately. The helpers render the address and prefix length, and
 * printMatchCondition appends the raw fields after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

public class MatchCondition_Mgmt_destination_addr extends MatchCondition implements Serializable {
	public IPAddress _addr;
	public Netmask _mask;

	public MatchCondition_Mgmt_destination_addr( Integer seqNo, IPAddress addr )
	{
		_featureType = FeatureType.L3_L4_Mgmt_Traffic_Classification;
		_type = MatchConditionType.L3_L4_Mgmt_destination_addr;

		_seqNo = seqNo;
		_addr = addr;
	}

	/**
	 * Converts the mask to its prefix length and returns 0 when no mask is set, so callers never
	 * receive a null.
	 */
	public int getintIPMask()
	{
		if ( _mask == null )
		{
			return 0;
		}
		else
		{
			return ( _mask.getMaskLength() );
		}
	}// end of getintIPMask()

	/**
	 * Returns "" when there is no address; otherwise it joins the address and prefix length. For
	 * example, a 24-bit mask gives "<addr> / 24", and a missing mask gives "<addr> / 0".
	 */
	public String getIPAddMaskAsStr()
	{
		if( _addr == null )
		{
			return "";
		}
		else
		{
			return ( _addr + " / " + getintIPMask() );
		}
	}//end of getIPAddMaskAsStr()

	// methods
	public void printMatchCondition( StringBuffer sb )
	{
		super.printMatchCondition( sb );

        sb.append( "*********************************" + "\n" );
        sb.append( "Destination Address: " + _addr + "\n" );
        // Unlike getintIPMask, this prints the mask object itself, or "null".
        sb.append( "Destination Mask: " + _mask + "\n" );
        sb.append( "*********************************" + "\n" );
	}

}
