/*
 * Holds a source address and an optional netmask as a match condition for management traffic
 * classification, and formats them for display and debug output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

public class MatchCondition_Mgmt_source_addr extends MatchCondition implements Serializable {

	public IPAddress _addr;
	/**
	 * Not set by the constructor; while it is null, the mask length reads as 0.
	 */
	public Netmask _mask;

	public MatchCondition_Mgmt_source_addr(Integer seqNo, IPAddress addr) {
		_featureType = FeatureType.L3_L4_Mgmt_Traffic_Classification;
		_type = MatchConditionType.L3_L4_Mgmt_source_addr;

		_seqNo = seqNo;
		_addr =  addr;
	}


	public int getintIPMask() {
		if (_mask == null)
			return 0;
		else
			return _mask.getMaskLength();
	}
	
	/**
	 * Returns an empty string when there is no address; otherwise it returns the address text,
	 * then " / ", then the mask length, for example "addr / 0" when no mask is set.
	 */
	public String getIPAddMaskAsStr() {
		if (_addr == null) return "";
		StringBuffer sb = new StringBuffer();
		sb.append(_addr);
		sb.append(" / ");
		sb.append(getintIPMask());
		
		return sb.toString();
	}

	/**
	 * Print a debug string for this Match Condition
	 */
	public void printMatchCondition(StringBuffer sb) {
		super.printMatchCondition(sb);

		sb.append("*********************************\n");
		sb.append("Source Address: " + _addr + "\n");
		sb.append("Source Mask: " + _mask + "\n");

		sb.append("*********************************\n");
	}


} // End of Class MatchCondition_Mgmt_source_addr
