/*
 * Represents a layer 3/4 classification match on a source address and an optional netmask, and its
 * constructor sets the inherited feature type, condition type and sequence number. It appends the
 * address and mask to a debug buffer after the parent's output, and formats them as the address, a
 * slash and the mask length.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

public class MatchCondition_L3_L4_classification_source_addr
	extends	MatchCondition
	implements Serializable
{
	public IPAddress	_addr;
	public Netmask		_mask;

	public MatchCondition_L3_L4_classification_source_addr (Integer seqNo, IPAddress addr, Netmask mask)
	{
	    _featureType	= FeatureType.L3_L4_Classification;
	    _type		= MatchConditionType.L3_L4_classification_source_addr;
	    _seqNo			= seqNo;
	    _addr		= addr;
	    _mask		= mask;
	}

	public void printMatchCondition(StringBuffer sb) {
		super.printMatchCondition(sb);
		
		sb.append("*********************************\n");

		sb.append("Source Address: " + _addr + "\n");
		sb.append("Source Mask: " + _mask +  "\n");
		sb.append("*********************************\n");
	}
	
	/**
	 * Without an address this returns empty text, and with an address but no mask the length shows
	 * as 0, as in "<addr> / 0".
	 */
	public String getIPAddMaskAsStr() {
		
		if (_addr == null)
			return "";
		
		return _addr + " / " + getintIPMask();
	}
	
	// Returns the length of the source mask, or 0 if no mask is set.
	public int getintIPMask(){
		
		if (_mask == null)
			return 0;
		
		return _mask.getMaskLength();
	}
}
