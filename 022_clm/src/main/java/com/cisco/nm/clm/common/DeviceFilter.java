package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * This class is to filter the device.
 * <p>
 * This object has the following information
 * <ul>
 * <li>Group </li>
 * <li>IP lower Limit</li>
 * <li>IP upper limit</li>
 * <li>Model name </li>
 * <li>Type </li>
 * <li>Days to expire </li>
 * <li>Device capability </li>
 * <li>Feature Name </li>
 * <li>PAKName </li>
 * <li>LicenseLineTypee  </li>
 * <li>SWVersion </li>
 * </ul>
 * <p>
 */
public class DeviceFilter implements Serializable{

	/**
	 * Null fields and the -1 in daysToExpire mark criteria that are not set; no default narrows
	 * the filter.
	 */
	private String type = null; //Device type
	private String model = null; //Deivce model 
	private String devgroup = null; // Device group name
	private String ipLowerLimit = null; // IP Address Lower limit
	private String ipUpperLimit = null; // IP Address Uper limit
	private LicenseLine.LLType licenseLineType = null; // License line Type
	private String swVersion = null; // Device Software Version
	private Device.LicenseOperation deviceCapability = null; //Device Capability operation
	/**
	 * -1 is the default and means days to expire is not set.
	 */
	private int daysToExpire = -1; //Days to expire
	private String featureName = null; //Feature Name
	private String pakName = null; //PAKName

	/**
	 * Constructor
	 */
	public DeviceFilter()
	{
	}
	
	/**
	 * Constructor
	 *
	 * @param type Device type
	 * @param model Device model
	 * @param group Device group name
	 * @param ipLowerLimit IP lower limit
	 * @param ipUpperLimit IP upper limit
	 * @param licenseLineType License line type
	 * @param swVersion Software Version 
	 * @param deviceCapability Device capability
	 * @param daysToExpire Days to expare
	 * @param featureName Feature name
	 * @param pakName PAK name
	 */
	public DeviceFilter(String type, String model, String group, String ipLowerLimit,
					String ipUpperLimit, LicenseLine.LLType licenseLineType,
					String swVersion, Device.LicenseOperation deviceCapability,
					int daysToExpire, String featureName, String pakName)
	{
		this.type = type;
		this.model = model;
		this.devgroup = group;
		this.ipLowerLimit = ipLowerLimit;
		// The IP limits are kept as strings and are not validated or ordered here.
		this.ipUpperLimit = ipUpperLimit;
		this.licenseLineType = licenseLineType;
		this.swVersion = swVersion;
		this.deviceCapability = deviceCapability;
		// The value is stored as given; no range check is made.
		this.daysToExpire = daysToExpire;
		this.featureName = featureName;
		this.pakName = pakName;
	}

	/**
	 * Get group name
	 *
	 * return group name
	 */
	public String getGroup()
	{
		return devgroup;
	}

	/**
	 * Set group name
	 *
	 * @param group group name
	 */
	public void setGroup(String group)
	{
		devgroup = group;
	}

	/**
	 * Get IP lower limit
	 * return IP lower limit
	 */
	public String getIPLowerLimit()
	{
		return ipLowerLimit;
	}

	/**
	 * Set IP lower limit
	 *
	 * @param ip_lower_limit IP lower limit 
	 */
	public void setIPLowerLimit(String ip_lower_limit)
	{
		ipLowerLimit = ip_lower_limit;
	}

	/**
	 * get IP upper limit
	 * return IP upper limit
	 */
	public String getIPUpperLimit()
	{
		return ipUpperLimit;
	}

	/**
	 * Set IP upper limit
	 *
	 * @param ip_upper_limit IP upper limit
	 */
	public void setIPUpperLimit(String ip_upper_limit)
	{
		ipUpperLimit = ip_upper_limit;
	}

	/**
	 * Get Device Model
	 * return device model
	 */
	public String getModel()
	{
		return model;
	}

	/**
	 * Set Device Model
	 *
	 * @param model device model
	 */
	public void setModel(String model)
	{
		this.model = model;
	}

	/**
	 * get device type
	 * return device type
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * Set device type
	 *
	 * @param type device type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * get Days to expire
	 * return days to expire
	 */
	public int getDaysToExpire()
	{
		return daysToExpire;
	}

	/**
	 * Set Days to expire
	 *
	 * @param days_to_expire Days to expire
	 */
	public void setDaysToExpire(int days_to_expire)
	{
		// Values are not checked; -1 is the value the class starts with.
		daysToExpire = days_to_expire;
	}

	/**
	 * Get device capability
	 * return device capability
	 */
	public Device.LicenseOperation getDeviceCapability()
	{
		return deviceCapability;
	}

        /**
	 * Set device capability
	 *
	 * @param device_capability device capability
	 */
	public void setDeviceCapability(Device.LicenseOperation device_capability)
	{
		deviceCapability = device_capability;
	}

	/**
	 * get feature name
	 * return feature name
	 */
	public String getFeatureName()
	{
		 return featureName;
	}

	/**
	 * Set feature name
	 *
	 * @param feature_name feature name
	 */
	public void setFeatureName(String feature_name)
	{
		featureName = feature_name;
	}

	/**
	 * get license line type
	 * return license line type
	 */
	public LicenseLine.LLType getLicenseLineType()
	{
		return licenseLineType;
	}

	/**
	 * Set license line type 
	 *
	 * @param line_type license line type
	 */
	public void setLicenseLineType(LicenseLine.LLType line_type)
	{
		licenseLineType = line_type;
	}

	/**
	 * get PAK name 
	 * return PAK name
	 */
	public String getPAKName()
	{
		 return pakName;
	}

	/**
	 * Set PAK name
	 *
	 * @param pak_name PAK name
	 */
	public void setPAKName(String pak_name)
	{
		pakName = pak_name;
	}

		/**
	 * get software version
	 * return software version
	 */
	public String getSWVersion()
	{
		 return swVersion;
	}

	/**
	 * Set software version
	 *
	 * @param sw_version software version
	 */
	public void setSWVersion(String sw_version)
	{
		swVersion = sw_version;
	}

};
