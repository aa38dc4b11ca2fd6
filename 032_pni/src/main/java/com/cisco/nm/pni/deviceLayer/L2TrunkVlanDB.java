/*
 * Links one VLAN id to a trunk interface, named by interface name and host name, on a device, with
 * one instance per VLAN. updateTrunkVlan changes only the VLAN id, so the name, host name and
 * device link stay fixed.
 */
package com.cisco.nm.pni.deviceLayer;

import java.io.Serializable;

/**
 * Entity/Value-object representing a VLAN on a Layer2 trunk.
 */

public class L2TrunkVlanDB implements Serializable {

	private String ifName;
	private String deviceHostName;
    /**
     * The only value that updateTrunkVlan refreshes.
     */
    private Integer vlanId;

	private DeviceDB device;
	
	
    
    
	public L2TrunkVlanDB(String ifName, String deviceHostName, Integer vlanId,
			DeviceDB device) {
		super();
		this.ifName = ifName;
		this.deviceHostName = deviceHostName;
		this.vlanId = vlanId;
		this.device = device;
	}


	public L2TrunkVlanDB() {
	}
	
	
	public L2TrunkVlanDB(String ifName, String deviceHostName, Integer vlanId) {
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


	public DeviceDB getDevice() {
		return device;
	}


	public void setDevice(DeviceDB device) {
		this.device = device;
	}
	
	
	/**
	 * Reads trvlan's private field directly, which Java allows within the same class, and copies
	 * only vlanId, null included. trvlan must not be null.
	 */
	public void updateTrunkVlan(L2TrunkVlanDB trvlan) {
//      just copy all fields over!
		
		this.vlanId					 = trvlan.vlanId;
		
	}

	/**
	 * The VLAN id is left out, so every VLAN on one trunk prints the same text, for example "l2
	 * trunk eth0 h1".
	 */
	@Override
	public String toString() {
	return new StringBuffer().append("l2 trunk ").append(getIfName())
	.append(" ").append(getDeviceHostName()).toString();
	}

}
