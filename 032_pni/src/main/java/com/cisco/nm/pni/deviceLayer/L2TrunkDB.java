/*
 * Holds one layer-2 trunk of a device, named by interface name and host name. It carries the same
 * encapsulation, VLAN-list, mode and VLAN-aware values as the L2 interface record, with no parent
 * interface but an extra allowedVlanId. allowedVlanId is set only through its setter, since
 * neither constructor takes it and updateTrunkInterface does not copy it. updateTrunkInterface
 * refreshes the other descriptive values from another instance and keeps the name, host name,
 * allowedVlanId and device link as they are.
 */
package com.cisco.nm.pni.deviceLayer;

import java.io.Serializable;

/**
 * Entity/Value-object representing an Layer2Trunk.
 */

public class L2TrunkDB implements Serializable {

	/**
	 * Identity pair for the trunk; updateTrunkInterface never changes either value.
	 */
	private String ifName;
	private String deviceHostName;

	/**
	 * A single Integer kept beside the allowedVlans String; it stays null unless setAllowedVlanId
	 * is called.
	 */
	private Integer allowedVlanId;
	/**
	 * Encapsulation and mode are each held as a String and an Integer, assigned independently with
	 * nothing keeping them consistent.
	 */
	private String desiredVlanTrunkEncap;
	private Integer desiredVlanTrunkEncapNum;
	private String  operationalVlanTrunkEncap;
	private Integer operationalVlanTrunkEncapNum;
	private String  nativeVlan;
	private String  defaultVlan;
	private String allowedVlans;
	private String pruneElegibleVlanList;		
	private String modeType;
	private Integer modeTypeNumber;
	
	/**
	 * Starts as false, so the no-argument and two-argument constructors yield false rather than
	 * null; the full constructor and updateTrunkInterface can still store null.
	 */
	Boolean vlanAware = new Boolean(false);
	
	//Given the way we now split up interface table i see no use for the following
	private InterfaceDB in;
	/**
	 * Assigned only by the full constructor or setDevice; updates leave it in place.
	 */
	private DeviceDB device;
	
	/**
	 * Assigns each argument with no checks; allowedVlanId is not a parameter and so remains null.
	 */
	public L2TrunkDB(String ifName, String deviceHostName,
			String desiredVlanTrunkEncap, Integer desiredVlanTrunkEncapNum,
			String operationalVlanTrunkEncap,
			Integer operationalVlanTrunkEncapNum, String nativeVlan,
			String defaultVlan, String allowedVlans,
			String pruneElegibleVlanList, String modeType,
			Integer modeTypeNumber, Boolean vlanAware, DeviceDB device) {
		super();
		this.ifName = ifName;
		this.deviceHostName = deviceHostName;
		this.desiredVlanTrunkEncap = desiredVlanTrunkEncap;
		this.desiredVlanTrunkEncapNum = desiredVlanTrunkEncapNum;
		this.operationalVlanTrunkEncap = operationalVlanTrunkEncap;
		this.operationalVlanTrunkEncapNum = operationalVlanTrunkEncapNum;
		this.nativeVlan = nativeVlan;
		this.defaultVlan = defaultVlan;
		this.allowedVlans = allowedVlans;
		this.pruneElegibleVlanList = pruneElegibleVlanList;
		this.modeType = modeType;
		this.modeTypeNumber = modeTypeNumber;
		this.vlanAware = vlanAware;
		this.device = device;
	}

	/**
	 * Everything is left null except vlanAware, which stays false.
	 */
	public L2TrunkDB() {
	}
	
	/**
	 * Sets only the name and host name; the descriptive fields stay null until set or copied in.
	 */
	public L2TrunkDB(String ifName, String deviceHostName) {
		super();
		this.ifName = ifName;
		this.deviceHostName = deviceHostName;
	}
	public String getIfName() {
		return ifName;
	}

	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	public String getDeviceHostName() {
		return deviceHostName;
	}

	public void setDeviceHostName(String deviceHostName) {
		this.deviceHostName = deviceHostName;
	}

	/**
	 * Returns null unless setAllowedVlanId was called, because no other method writes this field.
	 */
	public Integer getAllowedVlanId() {
		return allowedVlanId;
	}

	public void setAllowedVlanId(Integer allowedVlanId) {
		this.allowedVlanId = allowedVlanId;
	}

	public String getDesiredVlanTrunkEncap() {
		return desiredVlanTrunkEncap;
	}

	public void setDesiredVlanTrunkEncap(String desiredVlanTrunkEncap) {
		this.desiredVlanTrunkEncap = desiredVlanTrunkEncap;
	}

	public Integer getDesiredVlanTrunkEncapNum() {
		return desiredVlanTrunkEncapNum;
	}

	public void setDesiredVlanTrunkEncapNum(Integer desiredVlanTrunkEncapNum) {
		this.desiredVlanTrunkEncapNum = desiredVlanTrunkEncapNum;
	}

	public Integer getOperationalVlanTrunkEncapNum() {
		return operationalVlanTrunkEncapNum;
	}

	public void setOperationalVlanTrunkEncapNum(
			Integer operationalVlanTrunkEncapNum) {
		this.operationalVlanTrunkEncapNum = operationalVlanTrunkEncapNum;
	}

	public String getOperationalVlanTrunkEncap() {
		return operationalVlanTrunkEncap;
	}

	public void setOperationalVlanTrunkEncap(String operationalVlanTrunkEncap) {
		this.operationalVlanTrunkEncap = operationalVlanTrunkEncap;
	}

	public String getNativeVlan() {
		return nativeVlan;
	}

	public void setNativeVlan(String nativeVlan) {
		this.nativeVlan = nativeVlan;
	}

	public String getDefaultVlan() {
		return defaultVlan;
	}

	public void setDefaultVlan(String defaultVlan) {
		this.defaultVlan = defaultVlan;
	}

	public String getAllowedVlans() {
		return allowedVlans;
	}

	public void setAllowedVlans(String allowedVlans) {
		this.allowedVlans = allowedVlans;
	}

	public String getPruneElegibleVlanList() {
		return pruneElegibleVlanList;
	}

	public void setPruneElegibleVlanList(String pruneElegibleVlanList) {
		this.pruneElegibleVlanList = pruneElegibleVlanList;
	}

	public String getModeType() {
		return modeType;
	}

	public void setModeType(String modeType) {
		this.modeType = modeType;
	}

	public Integer getModeTypeNumber() {
		return modeTypeNumber;
	}

	public void setModeTypeNumber(Integer modeTypeNumber) {
		this.modeTypeNumber = modeTypeNumber;
	}
	
	public DeviceDB getDevice() {
		return device;
	}

	public void setDevice(DeviceDB device) {
		this.device = device;
	}
	
	public Boolean getVlanAware() {
		return vlanAware;
	}

	public void setVlanAware(Boolean vlanAware) {
		this.vlanAware = vlanAware;
	}
	
	/**
	 * @param drv
	 * 
	 * update fields so that we can store in l2 trunk db
	 */
	public void updateTrunkInterface(L2TrunkDB drv) {
		
		/*
         * just copy all  fields over!! DO NOT compare old values against
         * updated values.
         */

		this.desiredVlanTrunkEncap     = drv.getDesiredVlanTrunkEncap();
		// Eleven values are copied from drv, nulls included, so an unset value in drv clears the
		// stored one. drv must not be null.
		this.desiredVlanTrunkEncapNum  = drv.getDesiredVlanTrunkEncapNum();
		this.operationalVlanTrunkEncap = drv.getOperationalVlanTrunkEncap();
		this.operationalVlanTrunkEncapNum   = drv.getOperationalVlanTrunkEncapNum();
		this.nativeVlan       = drv.getNativeVlan();
		this.defaultVlan      = drv.getDefaultVlan();
		this.allowedVlans     = drv.getAllowedVlans();
		this.pruneElegibleVlanList = drv.getPruneElegibleVlanList();
		this.modeType         = drv.getModeType();
		this.modeTypeNumber   = drv.getModeTypeNumber();
		this.vlanAware        = drv.getVlanAware();		

	}

	/**
	 * Prints only the prefix, name and host name, for example "l2 trunk eth0 h1"; the VLAN and
	 * encapsulation values do not appear.
	 */
	@Override
	public String toString() {
	return new StringBuffer().append("l2 trunk ").append(getIfName())
	.append(" ").append(getDeviceHostName()).toString();
	}
}
