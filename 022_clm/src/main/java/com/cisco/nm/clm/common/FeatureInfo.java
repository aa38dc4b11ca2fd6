package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.LinkedList;

import com.cisco.nm.clm.common.LicenseLine.LLExpireType;

/**
 * This can be used to hold the information of the feature info
 * like FeatureState and FeatureName.Holds the UsageInfo, licenseLineInfo
 * and feature counts.
 */
public class FeatureInfo implements Serializable {


    /**
     * Contain an enumeration of feature states
     */
    public enum FeatureState {
        NOT_APPLICABLE,
        UNKNOWN,
        INACTIVE,
        ACTIVE_NOT_IN_USE,
        ACTIVE_IN_USE,
        ACTIVE_AFTER_RELOAD
    }
    
	/**
	 * Name and version default to empty strings, not null, for the no-argument constructor only.
	 */
	private String featureName = "";
        private String featureVersion = "";
	/**
	 * A count object is always present by default; the full constructor may replace it with null.
	 */
	private CountInfo featureCountinfo = new CountInfo();
	private UsageInfo usageInfo = null;
	private XRSlotInfo[] slotInfos = null;
        private LinkedList<LicenseLineInfo> llInfoList = null;
	private FeatureState featureState = FeatureState.NOT_APPLICABLE;

	/**
	 * Builds an empty line list and a day-based usage with -2 left, so the getters never return
	 * null here.
	 */
	public FeatureInfo() {
			super();
			llInfoList = new   LinkedList<LicenseLineInfo>();
			usageInfo = new UsageInfo();
			usageInfo.setType(LLExpireType.DAY_BASE);
			// Usage left is set to -2 rather than 0, so a value that was never set is not read as
			// none left.
			usageInfo.setUsageLeft(-2L);
	}
	
	/**
	 * Stores all arguments unchanged; null values are kept, unlike the defaults of the no-argument
	 * constructor.
	 */
	public FeatureInfo(LinkedList<LicenseLineInfo> llInfoList, String featureName, String featureVersion,
			   CountInfo featureCountinfo, UsageInfo usageInfo,
                           XRSlotInfo[] slotInfos, FeatureState featureState) {
		super();
        this.llInfoList = llInfoList;
        this.featureName = featureName;
        this.featureVersion = featureVersion;
		this.featureCountinfo = featureCountinfo;
		this.usageInfo = usageInfo;
		this.slotInfos = slotInfos;
		this.featureState = featureState;
	}
		
    /**
     * A method to get the Feature Name.
     * @return Feature Name
     */
	public String getFeatureName(){ return featureName; }

    /**
     * A method to get the {@link LicenseLineInfo}
     * @return LicenseLineInfo
     */
    public LinkedList<LicenseLineInfo> getLicLineInfoList() {return llInfoList;}

     /**
     * A method to get the Feature Version.
     * @return Feature Version
     */
    public String getFeatureVersion(){ return featureVersion; }

     /**
     * A method to get the Feature Count Info.
     * @return {@link com.cisco.nm.clm.common.CountInfo}
     */
	public CountInfo getFeatureCountInfo(){ return featureCountinfo; }

    /**
     * A method to get the Usage Info.
     * @return {@link com.cisco.nm.clm.common.UsageInfo}
     */
    public UsageInfo getUsageInfo(){ return usageInfo; }

    /**
     * A method to get the Slot Info.
     * @return {@link com.cisco.nm.clm.common.XRSlotInfo}
     */
    public XRSlotInfo[] getSlotInfo(){ return slotInfos; }


    /**
     * Sets the Feature Name .
     * @param name - feature name
     */
	public void setFeatureName(String name){ this.featureName = name;}

     /**
     * Sets the Feature Version .
     * @param version - feature version
     */
	public void setFeatureVersion(String version){ this.featureVersion = version;}

    /**
     * Sets the Feature Count Info .
     * @param info - {@link com.cisco.nm.clm.common.CountInfo}
     */
    public void setFeatureCountInfo(CountInfo info){ this.featureCountinfo = info;}

    /**
     * Sets the FeatureUsageInfo .
     * @param info - {@link com.cisco.nm.clm.common.UsageInfo}
     */
    public void setUsageInfo(UsageInfo info){ this.usageInfo = info;}

    /**
     * Sets the Slot Info .
     * @param info {@link com.cisco.nm.clm.common.XRSlotInfo}
     */
    public void setSlotInfo(XRSlotInfo[] info){ this.slotInfos = info;}
    
    /**
     * Sets the List of License Line Info.
     * @param info {@link com.cisco.nm.clm.common.LicenseLineInfo}
     */
    public void setLicenseLineInfo(LinkedList<LicenseLineInfo> info){ this.llInfoList = info;}

    /**
     * Method to get the Feature State
     * @return featureState
     */
    public FeatureState getFeatureState() {
        return featureState;
    }

    /**
     * Method to setFeatureState
     * @param featureState
     */
    public void setFeatureState(FeatureState featureState) {
        this.featureState = featureState;
    }
        
}
