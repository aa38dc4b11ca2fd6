package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

/**
 * Payload match condition, always typed L4_Payload under generic load balancing.
 */
public class MatchCondition_L4_Payload extends MatchCondition implements Serializable
{	
	
	
	public String _payloadType;
	
	/**
	 * The pattern is stored as given and may be null.
	 */
	public String _regex;
	
	/** Byte offset into the packet.
	 * Default is -1.
	 */
	public int _offset = -1;	

	
	/** Constructor to setup up the type in the base.
	 *  An object of this class will set the type appropriately.
	 */
	public MatchCondition_L4_Payload(Integer seqNo, String payloadType, String regex)
	{
		// This is needed since MatchCondition always needs it, 
		// even though the derived one generally implies the feature type.
		this._featureType = FeatureType.Generic_Server_Load_Balancing;
		
		this._type = MatchConditionType.L4_Payload;
		
		this._seqNo = seqNo;
		
		this._payloadType = payloadType;
		
		this._regex = regex;
	}
	
	/**
	 * Prints the payload type and regex; the offset is not printed.
	 */
	public void printMatchCondition(StringBuffer io_StringBuffer)
	{
		super.printMatchCondition(io_StringBuffer) ;
		io_StringBuffer.append("*********************************\n");
		io_StringBuffer.append("Payload Type: " + this._payloadType + "\n");
		io_StringBuffer.append("Regex: " + this._regex+"\n");
		io_StringBuffer.append("*********************************\n");		

	}	
	
}
