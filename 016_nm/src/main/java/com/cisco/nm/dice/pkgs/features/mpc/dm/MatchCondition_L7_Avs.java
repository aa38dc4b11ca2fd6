package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

/**
 * AVS match condition; which fields are filled depends on the constructor used.
 */
public class MatchCondition_L7_Avs extends MatchCondition implements Serializable
{
	/* Regular expression match values. */
	public String _regexType;
	public String _regexFirstValue;
	public String _regexSecondValue;
	
	
	
	public AvsMatchConditionType _avsType;
	public String _parameterValue;
	public String _name;
	
	/** Constructor to setup up the type in the base.
	 *  An object of this class will set the type appropriately.
	 */
	public MatchCondition_L7_Avs(Integer seqNo, AvsMatchConditionType avsType, String name)
	{
		// This is needed since MatchCondition always needs it, 
		// even though the derived one generally implies the feature type.
		this._featureType = FeatureType.L7_Server_Load_Balancing;
		
		this._type = MatchConditionType.L7_Avs;
		
		this._seqNo = seqNo;

		// This form sets only the name, so the regex fields stay null.
		this._name = name;	
		
		this._avsType = avsType;
		
	}
	
	/** Second constructor to setup up the type in the base.
	 *  An object of this class will set the type appropriately.
	 */
	public MatchCondition_L7_Avs(Integer seqNo, AvsMatchConditionType avsType, 
    		String regexType, String regexFirstValue, String regexSecondValue)
	{
		// This is needed since MatchCondition always needs it, 
		// even though the derived one generally implies the feature type.
		this._featureType = FeatureType.L7_Server_Load_Balancing;
		
		this._type = MatchConditionType.L7_Avs;
		
		this._seqNo = seqNo;

		this._avsType = avsType;
		
		// For the regular expression matching value
		this._regexType = regexType;
		// This form leaves _name null.
		this._regexFirstValue = regexFirstValue;
		this._regexSecondValue = regexSecondValue;
	}
	
	public void printMatchCondition(StringBuffer io_StringBuffer)
	{
		super.printMatchCondition(io_StringBuffer) ;
		io_StringBuffer.append("*********************************\n");
		// Regex values are not printed. For conditions built from a regex, the name prints as
		// "null".
		io_StringBuffer.append("AvsMatchConditionType: " + this._avsType + "\n");
		io_StringBuffer.append("Name: " + this._name + "\n");		
		io_StringBuffer.append("*********************************\n");		

	}
	
}
