/*
 * Links an access port, named by interface and host, to one VLAN id and its owning DeviceDB.
 * DeviceDB.addAccessInterface sets the owner, and updateAccessInterface refreshes the VLAN id.
 */
package com.cisco.nm.pni.deviceLayer;

import java.io.Serializable;

public class L2AccessDB implements Serializable{

	private String ifName;
	private String deviceHostName;
	private Integer vlanId;
	private DeviceDB device;	//L2access device

	public L2AccessDB(String ifName, String deviceHostName, Integer vlanId, DeviceDB device) {
		this.ifName = ifName;
		this.deviceHostName = deviceHostName;
		this.vlanId = vlanId;
		this.device = device;
	}
	
	public L2AccessDB() {
	}

	/**
	 * This form leaves vlanId and device null.
	 */
	public L2AccessDB(String ifName, String deviceHostName) {
		this.ifName = ifName;
		this.deviceHostName = deviceHostName;
		this.vlanId =vlanId;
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
	
	public DeviceDB getDevice() {
		return device;
	}

	public void setDevice(DeviceDB device) {
		this.device = device;
	}
	
    /**
     * Copies only vlanId, read directly from the other object's field; name, host and device stay
     * unchanged.
     */
    public void updateAccessInterface(L2AccessDB iface) {
    	this.vlanId = iface.vlanId;
   }

	/**
	 * Prints host, interface name and VLAN id separated by spaces; DeviceDB.toString uses this
	 * text for each access line.
	 */
	public String toString() {
		String dev = getDeviceHostName();
		String ft = dev + " " + getIfName() + " " + getVlanId();
		return (ft);
	}
   	

}
