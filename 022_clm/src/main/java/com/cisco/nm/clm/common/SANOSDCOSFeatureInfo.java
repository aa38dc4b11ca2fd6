package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * featurename
 * featureversion
 * #licenses
 * deploy status
 * is used
 * usage info
 * 
 * It includes SAN-OS,DCOS Feature Information
 * 
 * @pm_category Device
 */
public class SANOSDCOSFeatureInfo implements Serializable
{

    /*String to store the feature name*/
    private String featureName;
    
    /*String to store the feature version*/
    private String featureVersion="";
    
    /*Int to store the feature license count*/
    private int licenseCount=-2; 
    
    /*Deploy Status*/
    private LicenseLine.LLDeployStatus deployStatus=LicenseLine.LLDeployStatus.UNKNOWN;
    
    /*Used status*/
    private FeatureState isUsed=FeatureState.UNKNOWN;
    
    /*UsageInfo*/
    private UsageInfo usageInfo = new UsageInfo();
    
    /*String to store a comment about the feature*/
    private String comment = null;

    
    /** 
     * @pm_category Device
     * @pm_category Discovery
     * Enumeration values used to represent the current state of a feature 
     * on a device.*/
    public enum FeatureState {
        /** Represents that the feature licenses are active and in use as administratively set on the device. */
        ACTIVE_IN_USE,
        
        /** Represents that the feature licenses are active and not in use as administratively set on the device */
        ACTIVE_NOT_IN_USE,

        /** Represents that the feature is not activated on the device */
        INACTIVE,
        
        /** represents that the feature licenses are expired on the device */
        EXPIRED,
        
        /** represents that the feature licenses are corrupted on the device */
        CORRUPTED,
        
        /** Represents that the state of the feature is unknown */
        UNKNOWN,
    }
    
    /**
     * Every field is taken as given, replacing the initializer defaults, including null for
     * usageInfo.
     */
    public SANOSDCOSFeatureInfo(String featureName, String featureVersion, int licenseCount,
        LicenseLine.LLDeployStatus deployStatus, FeatureState isUsed, UsageInfo usageInfo, String comment)
    {
        this.featureName = featureName;
        this.featureVersion = featureVersion;
        this.licenseCount=licenseCount;
        this.deployStatus=deployStatus;
        this.isUsed=isUsed;
        this.usageInfo= usageInfo;
        this.comment=comment;
    }
    
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public LicenseLine.LLDeployStatus getDeployStatus() {
        return deployStatus;
    }
    public void setDeployStatus(LicenseLine.LLDeployStatus deployStatus) {
        this.deployStatus = deployStatus;
    }
    public String getFeatureName() {
        return featureName;
    }
    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }
    public String getFeatureVersion() {
        return featureVersion;
    }
    public void setFeatureVersion(String featureVersion) {
        this.featureVersion = featureVersion;
    }
    /**
     * Returns a FeatureState, not a boolean, despite the "is" prefix.
     */
    public FeatureState isUsed() {
        return isUsed;
    }
    public void setUsed(FeatureState isUsed) {
        this.isUsed = isUsed;
    }
    public int getLicenseCount() {
        return licenseCount;
    }
    public void setLicenseCount(int licenseCount) {
        this.licenseCount = licenseCount;
    }
    
    /**
     * The no-argument form keeps the defaults: version "", license count -2, UNKNOWN deploy and
     * feature states, a new UsageInfo, and null name and comment.
     */
    public SANOSDCOSFeatureInfo() {
    }

    public UsageInfo getUsageInfo() {
        return usageInfo;
    }

    public void setUsageInfo(UsageInfo usageInfo) {
        this.usageInfo = usageInfo;
    }


}
