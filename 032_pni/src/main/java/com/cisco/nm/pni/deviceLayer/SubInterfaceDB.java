/*
 * Holds one sub-interface of a device: its own name, host name, parent interface name, an integer
 * trunk encapsulation code, a VLAN id and a VLAN-aware flag. updateSubInterface refreshes the four
 * descriptive values by reading the other instance's fields directly, keeping the name, host name
 * and device link. vlanAware has no default here, so it is null until a constructor argument or
 * setter gives it a value.
 */
package com.cisco.nm.pni.deviceLayer;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Entity/Value-object representing a device's sub interface.
 */

public class SubInterfaceDB implements Serializable {
	
	/**
	 * subIfName and deviceHostName identify the sub-interface and are never replaced by
	 * updateSubInterface.
	 */
	private String subIfName;
	private String deviceHostName;
	private String parentInterface;
	/**
	 * Only the numeric form of the encapsulation is kept; there is no text counterpart.
	 */
	private Integer vlanTrunkEncapsulationNum;
	private Integer vlan;
	private Boolean vlanAware;
	
	private DeviceDB device;

	public SubInterfaceDB(String subIfName, String deviceHostName,
			String parentInterface, Integer vlanTrunkEncapsulationNum,
			Integer vlan, Boolean vlanAware, DeviceDB device) {
		super();
		this.subIfName = subIfName;
		this.deviceHostName = deviceHostName;
		this.parentInterface = parentInterface;
		this.vlanTrunkEncapsulationNum = vlanTrunkEncapsulationNum;
		this.vlan = vlan;
		this.vlanAware = vlanAware;
		this.device = device;
	}

	public SubInterfaceDB() {
	}

	/**
	 * Sets only the identity pair; parent, encapsulation, VLAN, vlanAware and device stay null.
	 */
	public SubInterfaceDB(String subIfName, String deviceHostName) {
		super();
		this.subIfName = subIfName;
		this.deviceHostName = deviceHostName;
	}

	public String getSubIfName() {
		return subIfName;
	}

	public void setSubIfName(String subIfName) {
		this.subIfName = subIfName;
	}

	public String getDeviceHostName() {
		return deviceHostName;
	}

	public void setDeviceHostName(String deviceHostName) {
		this.deviceHostName = deviceHostName;
	}

	public String getParentInterface() {
		return parentInterface;
	}

	public void setParentInterface(String parentInterface) {
		this.parentInterface = parentInterface;
	}

	public Integer getVlanTrunkEncapsulationNum() {
		return vlanTrunkEncapsulationNum;
	}

	public void setVlanTrunkEncapsulationNum(Integer vlanTrunkEncapsulationNum) {
		this.vlanTrunkEncapsulationNum = vlanTrunkEncapsulationNum;
	}

	public Integer getVlan() {
		return vlan;
	}

	public void setVlan(Integer vlan) {
		this.vlan = vlan;
	}

	public Boolean getVlanAware() {
		return vlanAware;
	}

	public void setVlanAware(Boolean vlanAware) {
		this.vlanAware = vlanAware;
	}

	public DeviceDB getDevice() {
		return device;
	}

	public void setDevice(DeviceDB device) {
		this.device = device;
	}
	
	/**
	 * Copies parentInterface, vlanTrunkEncapsulationNum, vlan and vlanAware from drv's private
	 * fields, nulls included; drv must not be null.
	 */
	public void updateSubInterface(SubInterfaceDB drv) {

		this.parentInterface = drv.parentInterface;
		this.vlanTrunkEncapsulationNum = drv.vlanTrunkEncapsulationNum;
		this.vlan = drv.vlan;
		this.vlanAware = drv.vlanAware;
	}

	/**
	 * ToStringBuilder prints the class name and identity hash followed by subIfName and
	 * deviceHostName only; the VLAN and parent values are not shown.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).append(
		"subIfName", getSubIfName()).append("deviceHostName",
		getDeviceHostName()).toString();
	}
	
	
    
	
}
