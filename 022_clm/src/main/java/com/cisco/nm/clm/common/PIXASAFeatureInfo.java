/*
 * Serializable holder for a feature-name-to-status string map, together with the usage and expiry
 * information that belongs to it.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("serial") 
public class PIXASAFeatureInfo implements Serializable 
{
	//This class holds the PIX-> featurename and status map 
	//along with usage information and expiry info for timed licenses.
	private HashMap<String, String> featureStatusMap = null; 

	private UsageInfo usageInfo = null;
	private ExpiryInfo expInfo = null;

	/**
	 * Creates an empty UsageInfo but leaves the map and the expiry info null, so callers must set
	 * them or check for null before use.
	 */
	public PIXASAFeatureInfo() 
	{
		usageInfo = new UsageInfo();
	}
	
	/**
	 * Stores all three objects as passed, with no null checks and no copying of the map.
	 */
	public PIXASAFeatureInfo(HashMap<String, String> featureStatusMap, UsageInfo usageInfo,	
			                 ExpiryInfo expInfo) {
		this.featureStatusMap = featureStatusMap;
		this.usageInfo = usageInfo;
		this.expInfo = expInfo;
	}
	
	public HashMap<String, String> getFeatureStatusMap() { return featureStatusMap; }
	public void setFeatureStatusMap(HashMap<String, String> featureStatusMap) 			{ this.featureStatusMap = featureStatusMap; }
	public UsageInfo	   		   getUsageInfo() 										{ return usageInfo; }
	public void				   	   setUsageInfo(UsageInfo usageInfo) 					{ this.usageInfo = usageInfo; }
	public ExpiryInfo		   	   getExpiryInfo()		 								{ return this.expInfo; }
	public void				   	   setExpiryInfo(ExpiryInfo expInfo)					{ this.expInfo = expInfo; }
	
}
