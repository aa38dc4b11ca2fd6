package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.HashMap;

import com.cisco.nm.clm.common.Device.DevicePlatform;
import com.cisco.nm.clm.common.Device.DeviceState;
import com.cisco.nm.clm.common.Device.LicenseOperation;

/**
 * This can be used to hold the information about the 
 * Device Platform Capabilities. For a particular device
 * platform, following are used to hold the capabilities.
 * <LI> deviceHops, LicenseOperation, licensaleFeatures,
 * featureInfo, pixasaInfo, sanosdcosinfo, licStroageType,
 * iosXROpId, domain</LI> 
 *
 */
public class DevicePlatformInfo implements Serializable{
    /**
     * Enumeration of device feature license
     * storage types
     */
    public enum LicenseStorageType {
        SAFENET,
        FLEXLM,
        PIX,
        ASA,
        CSCSSM,
        URLF,
        FREESKU,
        UNKNOWN
    }
       
	/**
	 * Each field below is a plain reference; setters and getters hand the caller's arrays and maps
	 * across without copying, so a change made by either side shows through the other.
	 */
	private DeviceHopInfo[][] deviceHops;
	private Device.DevicePlatform devicePlatform;
	/**
	 * A fresh instance reports DEV_CANNOT_CONNECT until a state is set, so an unpopulated object
	 * never reads as connected.
	 */
	private Device.DeviceState state = Device.DeviceState.DEV_CANNOT_CONNECT;
	private Device.LicenseOperation[] deviceLicCapabilities = null;
	private String[] licensableFeatures = null;
	private FeatureInfo[] featureInfo = null;
	private PIXASAFeatureInfo pixasaFeatureInfo = null;
	private SANOSDCOSFeatureInfo[] sanosdcosFeatureInfo = null;
	/**
	 * Stays null, not UNKNOWN, until a storage type is set; callers must tell the two apart.
	 */
	private LicenseStorageType licenseStorageType = null;
        private int iosxrOperationId;
        /**
         * Defaults to the text "UNKNOWN" when the no-argument constructor is used; the full
         * constructor stores whatever it is given, null included.
         */
        private String domain = "UNKNOWN";

	/**
	 * Leaves every array field null, so callers must null-check before iterating.
	 */
	public DevicePlatformInfo(){
		super();		
	}
 	/**
 	 * Stores every argument as given, with no null checks and no copying; a null licAgentSchema
 	 * replaces the default empty map.
 	 */
 	public DevicePlatformInfo(DeviceHopInfo[][] deviceHops,
					           DevicePlatform devicePlatform,
					           DeviceState state, 
					           LicenseOperation[] deviceLicCapabilities, 
					           String[] licensableFeatures, 
					           FeatureInfo[] featureInfo,
					           PIXASAFeatureInfo pixasaFeatureInfo,
                                                   SANOSDCOSFeatureInfo[] sanosdcosFeatureInfo,
					           com.cisco.nm.clm.common.DevicePlatformInfo.LicenseStorageType licStorageType,
                                                   int iosxrOperationId,
                                                   String domain,
                                                   HashMap<String, String> licAgentSchema) {
		super();
		this.deviceHops = deviceHops;
		this.devicePlatform = devicePlatform;
		this.state = state;
		this.deviceLicCapabilities = deviceLicCapabilities;
		this.licensableFeatures = licensableFeatures;
		this.featureInfo = featureInfo;
		this.pixasaFeatureInfo = pixasaFeatureInfo;
                this.sanosdcosFeatureInfo = sanosdcosFeatureInfo;
		this.licenseStorageType = licStorageType;
                this.iosxrOperationId = iosxrOperationId;
                this.domain = domain;
                // The field is declared further down, but its initializer runs before this body,
                // so this assignment is the one that sticks.
                this.licAgentSchema = licAgentSchema;
	}

     /**
      * Starts as an empty map so getLicAgentSchema never returns null after the no-argument
      * constructor.
      */
     private HashMap<String, String> licAgentSchema = new HashMap<String, String>();
	/**
	 * @param hops the deviceHops to set
	 */
	public void setDeviceHops(DeviceHopInfo[][] hops) {
		this.deviceHops = hops;
	}
	/**
	 * @param platform the devicePlatform to set
	 */
	public void setDevicePlatform(DevicePlatform platform) {
		this.devicePlatform = platform;
	}
	/**
	 * @param state the state to set
	 */
	public void setConnectState(DeviceState state) {
		this.state = state;
	}
	/**
	 * @param capability the license operations to set
	 */
	public void setDeviceCapabilities(LicenseOperation[] capability) {
		this.deviceLicCapabilities = capability;
	}
	/**
	 * @param features the licensable features to set
	 */
	public void setLicensableFeatures(String[] features) {
		this.licensableFeatures= features;
	}
	/**
	 * @param feature_info the feature info to set
	 */
	public void setFeatureInfo(FeatureInfo[] feature_info) {
		this.featureInfo= feature_info;
	}
	/**
	 * @return the deviceHops
	 */
	public DeviceHopInfo[][] getDeviceHops() {
		return deviceHops;
	}
	/**
	 * @return the devicePlatform
	 */
	public DevicePlatform getDevicePlatform() {
		return devicePlatform;
	}
	/**
	 * @return the state
	 */
	public DeviceState getConnectState() {
		return state;
	}
	/**
	 * @return the deviceLicCapabilities
	 */
	public LicenseOperation[] getDeviceLicCapabilities() {
		return deviceLicCapabilities;
	}
	/**
	 * @return the licensableFeatures
	 */
	public String[] getLicensableFeatures() {
		return licensableFeatures;
	}
	/**
	 * @return the feature info
	 */
	public FeatureInfo[] getFeatureInfo() {
		return featureInfo;
	}

	/**
	 * @return the short cut license storage type
	 */
	public LicenseStorageType getLicenseStorageType() {
		return licenseStorageType;
	}

	/**
	 * @param license_storage_type the licenseStorageType to set
	 */
	public void setLicenseStorageType(LicenseStorageType license_storage_type) {
	    this.licenseStorageType = license_storage_type;
	}

	/**
	 * @return PIXASA FeatureStatE
	 */
	public PIXASAFeatureInfo getPIXASAFeatureInfo() {
		return pixasaFeatureInfo;
	}

	/**
	 * @param pixasaFeatureInfo the PIXASAFeatureStatE to set
	 */
	public void setPIXASAFeatureInfo(PIXASAFeatureInfo pixasaFeatureInfo) {
	    this.pixasaFeatureInfo = pixasaFeatureInfo;
	}

	/**
	 * @return SAN OS or DCOS FeatureStatus
	 */
	public SANOSDCOSFeatureInfo[] getSANOSDCOSFeatureInfo() {
		return sanosdcosFeatureInfo;
	}

	/**
	 * @param sanosdcosFeatureInfo the SAN OS or DCOS FeatureStatus to set
	 */
	public void setSANOSDCOSFeatureInfo(SANOSDCOSFeatureInfo[] sanosdcosFeatureInfo) {
	    this.sanosdcosFeatureInfo = sanosdcosFeatureInfo;
	}


        /**
	 * @return the IOS-XR operation ID
	 */
	public int getIOSXROperationID() {
		return iosxrOperationId;
	}

	/**
	 * @param iosxrOperationId the operation id IOS-XR to set
	 */
	public void setIOSXROperationID(int iosxrOperationId) {
		this.iosxrOperationId = iosxrOperationId;
	}

        /**
         * Returns the value set for the setDomain
         * @return domain
         */
        public String getDomain(){
            return domain;
        }

        /**
         * Sets the value for the domain
         * @param domain
         */
        public void setDomain(String domain){
            this.domain = domain;
        }
    /**
     * @return the licAgentSchema
     */
    public HashMap<String, String> getLicAgentSchema() {
        // Returns the live map; changes made by the caller alter this object.
        return licAgentSchema;
    }
    /**
     * @param agentSchema the licAgentSchema to set
     */
    public void setLicAgentSchema(HashMap<String, String> agentSchema) {
        this.licAgentSchema = agentSchema;
    }


	
}
