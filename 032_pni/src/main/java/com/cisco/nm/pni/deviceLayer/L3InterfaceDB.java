/*
 * Holds one layer-3 interface of a device: its name and host name, a primary IP address with
 * prefix length, subnet mask and subnet number, and two integer codes for address category and
 * distribution. updateL3Interface refreshes the addressing values from another instance without
 * changing identity. equals matches on interface name plus the host name read from the linked
 * device, while hashCode uses the name alone. Objects that are equal therefore always share a
 * hash, which hash-based collections require.
 */
package com.cisco.nm.pni.deviceLayer;

import java.io.Serializable;

/**
 * Entity/Value-object representing an device's L3 interface
 *
 */
public class L3InterfaceDB implements Serializable {

	private String ifName;
	private String deviceHostName;
	/**
	 * Addresses, mask and subnet number are kept as Strings with no format checks.
	 */
	private String primIpAddress;
	/**
	 * Category and distribution are stored as bare integer codes; no meaning is attached to them
	 * here.
	 */
	private Integer addressCategory;
	private Integer prefixLength;
	private Integer addressDistribution;
	private String subnetMask;
	private String subnetNumber;

	//Given the way we now split up interface table i see no use for the following
	private InterfaceDB in;
	private DeviceDB device;

	/**
	 * Copies each argument into its field unchanged, nulls included.
	 */
	public L3InterfaceDB(String ifName, String deviceHostName,
			String primIpAddress, Integer addressCategory, Integer prefixLength,
			Integer addressDistribution, String subnetMask, String subnetNumber,
			DeviceDB device) {
		super();
		this.ifName = ifName;
		this.deviceHostName = deviceHostName;
		this.primIpAddress = primIpAddress;
		this.addressCategory = addressCategory;
		this.prefixLength = prefixLength;
		this.addressDistribution = addressDistribution;
		this.subnetMask = subnetMask;
		this.subnetNumber = subnetNumber;
		this.device = device;
	}

	public L3InterfaceDB() {
	}

	/**
	 * Leaves the device link null, and equals needs that link.
	 */
	public L3InterfaceDB(String ifName, String deviceHostName) {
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

	public String getPrimIpAddress() {
		return primIpAddress;
	}

	public void setPrimIpAddress(String primIpAddress) {
		this.primIpAddress = primIpAddress;
	}

	public Integer getAddressCategory() {
		return addressCategory;
	}

	public void setAddressCategory(Integer addressCategory) {
		this.addressCategory = addressCategory;
	}

	public Integer getPrefixLength() {
		return prefixLength;
	}

	public void setPrefixLength(Integer prefixLength) {
		this.prefixLength = prefixLength;
	}

	public Integer getAddressDistribution() {
		return addressDistribution;
	}

	public void setAddressDistribution(Integer addressDistribution) {
		this.addressDistribution = addressDistribution;
	}

	public String getSubnetMask() {
		return subnetMask;
	}

	public void setSubnetMask(String subnetMask) {
		this.subnetMask = subnetMask;
	}

	public String getSubnetNumber() {
		return subnetNumber;
	}

	public void setSubnetNumber(String subnetNumber) {
		this.subnetNumber = subnetNumber;
	}

	public DeviceDB getDevice() {
		return device;
	}

	public void setDevice(DeviceDB device) {
		this.device = device;
	}
	
	/**
	 * @param ldr
	 * 
	 * update fields so that we can store in l3 interface in db
	 */
	public void updateL3Interface(L3InterfaceDB ldr) {

		/*
         * just copy all  fields over!! DO NOT compare old values against
         * updated values.
         */
		
		this.primIpAddress 			= ldr.getPrimIpAddress();
		// Copies the six addressing values from ldr, nulls included; ldr must not be null. Name,
		// host name and device are kept.
		this.addressCategory 		= ldr.getAddressCategory();
		this.prefixLength 			= ldr.getPrefixLength();
		this.addressDistribution 	= ldr.getAddressDistribution();
		this.subnetMask 			= ldr.getSubnetMask();
		this.subnetNumber 			= ldr.getSubnetNumber();
	}
	

    /**
     * Returns false for null or any other type. Otherwise it needs this.ifName, this.device, its
     * hostname and nextIf.device all non-null, or a NullPointerException is thrown. The comparison
     * uses device.getHostname() on both sides, not the deviceHostName field.
     */
    public boolean equals(Object obj1) {
		if (!(obj1 instanceof L3InterfaceDB)) {
			return false;
		}
		L3InterfaceDB nextIf = (L3InterfaceDB) obj1;
		boolean match = false;

		if(this.ifName.equals(nextIf.getIfName()) && 
			this.device.getHostname().equals(nextIf.device.getHostname())) {
			 match =true;
		}
		return match;
	}

	/**
	 * only IfName is hashed: the sum of its characters
	 */
	public int hashCode() {
    	// Sums the character codes of ifName. For example, "eth0" gives 101 + 116 + 104 + 48 =
    	// 369, and a null name gives 0. Names with the same characters in a different order, such
    	// as "ab" and "ba", hash the same.
    	int ifNameHash=0;
    	if(ifName != null) {
	        int len=ifName.length();
	        for(int i=0;i<len;i++)
	            ifNameHash+=(int)ifName.charAt(i);
    	}

        return ifNameHash;
    }

	/**
	 * Uses the deviceHostName field rather than the device link, for example "l3 eth0 h1".
	 */
	@Override
	public String toString() {
		
		return new StringBuffer().append("l3 ").append(ifName).append(" ").append(deviceHostName).toString();
	}

}
