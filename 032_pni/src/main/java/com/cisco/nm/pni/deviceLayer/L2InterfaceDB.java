/*
 * Holds the stored state of one layer-2 interface on a device. That state is its name and host
 * name, a VLAN id, the desired and operational trunk encapsulation (each as text and as a number),
 * the native, default, allowed and prune-eligible VLANs, a mode, a VLAN-aware flag and a parent
 * interface. Instances are built with every value, with just name, host name and VLAN id, or empty
 * and then filled through setters. updateL2Interface overwrites the descriptive values from a
 * newly built instance but leaves the name, host name, VLAN id and device link alone, so a record
 * keeps its identity across a refresh.
 */
package com.cisco.nm.pni.deviceLayer;

import java.io.Serializable;

/**
 * Entity/Value-object representing an device's L2 interface.
 */

public class L2InterfaceDB implements Serializable {

	/**
	 * ifName and deviceHostName together name the interface, and updateL2Interface never replaces
	 * either of them.
	 */
	private String ifName;
	private String deviceHostName;
    /**
     * Set only by a constructor or setVlanId; updateL2Interface does not copy it.
     */
    private Integer vlanId;
	/**
	 * Each encapsulation, and the mode further down, is kept twice, as a String and as an Integer;
	 * the two halves of a pair are set and copied separately, and nothing here keeps them in
	 * agreement.
	 */
	private String desiredVlanTrunkEncap;
	private Integer desiredVlanTrunkEncapNum;
	
	private String  operationalVlanTrunkEncap;
	private Integer operationalVlanTrunkEncapNum;
	/**
	 * The VLAN values and VLAN lists are plain Strings, stored as given without parsing or range
	 * checks.
	 */
	private String  nativeVlan;
	private String  defaultVlan;
	
	private String allowedVlans;
	private String pruneElegibleVlanList;	
	
	private String modeType;
	private Integer modeTypeNumber;
	/**
	 * Package-private and starts as false, so an instance built by the no-argument or
	 * three-argument constructor reports false rather than null. The full constructor and
	 * updateL2Interface still store whatever Boolean they receive, null included.
	 */
	Boolean vlanAware = new Boolean(false);
	private String parentInterface;	
	
	//Given the way we now split up interface table i see no use for the following
	private InterfaceDB in;
	/**
	 * Set only by the full constructor or setDevice; updateL2Interface leaves it unchanged.
	 */
	private DeviceDB device;
	
	
	/**
	 * Copies each argument straight into its field with no checks, so a null argument is stored as
	 * null.
	 */
	public L2InterfaceDB(String ifName, String deviceHostName, Integer vlanId,
			String desiredVlanTrunkEncap, Integer desiredVlanTrunkEncapNum,
			String operationalVlanTrunkEncap,
			Integer operationalVlanTrunkEncapNum, String nativeVlan,
			String defaultVlan, String allowedVlans,
			String pruneElegibleVlanList, String modeType,
			Integer modeTypeNumber, Boolean vlanAware, String parentInterface,
			DeviceDB device) {
		super();
		this.ifName = ifName;
		this.deviceHostName = deviceHostName;
		this.vlanId = vlanId;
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
		this.parentInterface = parentInterface;
		this.device = device;
	}

	/**
	 * Every field stays null except vlanAware, which keeps its false default.
	 */
	public L2InterfaceDB() {
	}
	
	/**
	 * Sets only the identity values; every other field stays null and vlanAware stays false.
	 */
	public L2InterfaceDB(String ifName, String deviceHostName, Integer vlanId) {
		super();
		this.ifName = ifName;
		this.deviceHostName = deviceHostName;
		this.vlanId = vlanId;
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


	public Integer getVlanId() {
		return vlanId;
	}

	public void setVlanId(Integer vlanId) {
		this.vlanId = vlanId;
	}
	
	public String getDesiredVlanTrunkEncap() {
		return desiredVlanTrunkEncap;
	}

	public void setDesiredVlanTrunkEncap(String desiredVlanTrunkEncap) {
		this.desiredVlanTrunkEncap = desiredVlanTrunkEncap;
	}

	public String getOperationalVlanTrunkEncap() {
		return operationalVlanTrunkEncap;
	}

	public void setOperationalVlanTrunkEncap(String operationalVlanTrunkEncap) {
		this.operationalVlanTrunkEncap = operationalVlanTrunkEncap;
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

	public Boolean getVlanAware() {
		return vlanAware;
	}

	public void setVlanAware(Boolean vlanAware) {
		this.vlanAware = vlanAware;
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
	public String getParentInterface() {
		return parentInterface;
	}

	public void setParentInterface(String parentInterface) {
		this.parentInterface = parentInterface;
	}	

	
	/**
	 * @param drv
	 * 
	 * update fields so that we can store in db
	 */
	public void updateL2Interface(L2InterfaceDB drv) {

		/*
         * just copy all  fields over!! DO NOT compare old values against
         * updated values.
         */

		
		this.desiredVlanTrunkEncap                   = drv.getDesiredVlanTrunkEncap();
		// Every descriptive field is copied, nulls included, so a value missing from drv clears
		// the stored one. drv itself must not be null, or the first getter call throws
		// NullPointerException.
		this.desiredVlanTrunkEncapNum                = drv.getDesiredVlanTrunkEncapNum();
		this.operationalVlanTrunkEncap               = drv.getOperationalVlanTrunkEncap();
		this.operationalVlanTrunkEncapNum            = drv.getOperationalVlanTrunkEncapNum();
		this.nativeVlan                              = drv.getNativeVlan();
		this.defaultVlan                             = drv.getDefaultVlan();
		this.allowedVlans                            = drv.getAllowedVlans();
		this.pruneElegibleVlanList                   = drv.getPruneElegibleVlanList();
		this.modeType                                = drv.getModeType();
		this.modeTypeNumber                          = drv.getModeTypeNumber();
		this.vlanAware                               = drv.getVlanAware();		
		this.parentInterface                         = drv.getParentInterface();
		
	}

	/**
	 * Builds one line: "l2 ", then the name and host name separated by one space, then each other
	 * field except the device separated by two spaces; null values print as "null". For example,
	 * new L2InterfaceDB("eth0", "h1", 10) gives "l2 eth0 h1  10" followed by ten "null" values,
	 * then "false", then one more "null".
	 */
	@Override
	public String toString() {
		
		return new StringBuffer().append("l2 ").append(getIfName())
		.append(" ").append(getDeviceHostName())
		.append("  ").append(vlanId)
		.append("  ").append(desiredVlanTrunkEncap)
		.append("  ").append(desiredVlanTrunkEncapNum)
		.append("  ").append(operationalVlanTrunkEncap)
		.append("  ").append(operationalVlanTrunkEncapNum)
		.append("  ").append(nativeVlan)
		.append("  ").append(defaultVlan)
		.append("  ").append(allowedVlans)
		.append("  ").append(pruneElegibleVlanList)
		.append("  ").append(modeType)
		.append("  ").append(modeTypeNumber)
		.append("  ").append(vlanAware)
		.append("  ").append(parentInterface)
		.toString();
		
	}
}
