/*
 * Holds one device port: its name, owning host name, slot, mode, type text and number, MAC
 * address, speed, negotiation, duplex and short name. It also links to its owning DeviceDB and to
 * optional layer-2 and layer-3 records. DeviceDB.addInterface sets the owner, and updateInterface
 * copies the port attributes from another instance onto an existing object.
 */
package com.cisco.nm.pni.deviceLayer;

import java.io.Serializable;

public class InterfaceDB implements Serializable{
	
	private String ifName;
	private String deviceHostName;
	private Integer slotNumber;
	private String mode;
	private String ifType;
	private Integer ifTypeNum;
	private String macAddress;
	/**
	 * The speed is boxed, so null is allowed and toString prints it as null.
	 */
	private Long ifSpeed;
	private String linkNegotiation;
	private String duplexity;
	private String shortName;
	private DeviceDB device;	//device to which the interface belongs
	/**
	 * No constructor sets these two links; they are filled only through their setters.
	 */
	private L2InterfaceDB l2interface;
	private L3InterfaceDB l3interface;
	
		
	public InterfaceDB(String ifName, String deviceHostName, Integer slotNumber, String mode,
			String ifType, Integer ifTypeNum, String macAddress,
			Long ifSpeed, String linkNegotiation,
			String duplexity, String shortName, DeviceDB device) {
		this.ifName = ifName;
		this.deviceHostName = deviceHostName;
		this.slotNumber = slotNumber;
		this.mode = mode;
		this.ifType = ifType;
		this.ifTypeNum = ifTypeNum;
		this.macAddress = macAddress;
		this.ifSpeed = ifSpeed;
		this.linkNegotiation = linkNegotiation;
		this.duplexity = duplexity;
		this.shortName = shortName;
		this.device = device;
	}

	public InterfaceDB() {
	}

	/**
	 * Sets name and host only; every attribute and link stays null, and toString shows them as
	 * null.
	 */
	public InterfaceDB(String ifName, String deviceHostName) {
		this.ifName = ifName;
		this.deviceHostName = deviceHostName;
	}
	
	/**
	 * Copies mode, type text and number, MAC, speed, negotiation, duplex and short name, nulls
	 * included. ifName, deviceHostName, slotNumber, device and the layer links are left alone, so
	 * a newer reading of the same port can be merged without re-attaching it to its device.
	 * ifTypeNum and shortName are read as fields because they have no getters.
	 */
	public void updateInterface(InterfaceDB iface) {
		this.mode = iface.getMode();
		this.ifType = iface.getIfType();
		this.ifTypeNum = iface.ifTypeNum;
		this.macAddress = iface.getMacAddress();
		this.ifSpeed = iface.getIfSpeed();
		this.linkNegotiation = iface.getLinkNegotiation();
		this.duplexity = iface.getDuplexity();
		this.shortName = iface.shortName;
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

	public Integer getSlotNumber() {
		return slotNumber;
	}

	public void setSlotNumber(Integer slotNumber) {
		this.slotNumber = slotNumber;
	}
	
	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getIfType() {
		return ifType;
	}

	public void setIfType(String ifType) {
		this.ifType = ifType;
	}
	
	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
	
	public Long getIfSpeed() {
		return ifSpeed;
	}

	public void setIfSpeed(Long ifSpeed) {
		this.ifSpeed = ifSpeed;
	}	
	
	public String getLinkNegotiation() {
		return linkNegotiation;
}

	public void setLinkNegotiation(String linkNegotiation) {
		this.linkNegotiation = linkNegotiation;
	}	
		
	public String getDuplexity() {
		return duplexity;
	}

	public void setDuplexity(String duplexity) {
		this.duplexity = duplexity;
	}
	
	public DeviceDB getDevice() {
		return device;
	}

	public void setDevice(DeviceDB device) {
		this.device = device;
	}
	
	public L2InterfaceDB getL2interface() {
		return l2interface;
	}

	public void setL2interface(L2InterfaceDB l2interface) {
		this.l2interface = l2interface;
	}

	public L3InterfaceDB getL3interface() {
		return l3interface;
	}

	public void setL3interface(L3InterfaceDB l3interface) {
		this.l3interface = l3interface;
	}
	
	/**
	 * Joins the attributes with spaces in declaration order and leaves out the device and layer
	 * links. Because of that, printing never walks back into DeviceDB.toString.
	 */
	public String toString() {
		return (ifName + " " + deviceHostName + " " + slotNumber + " " + mode + " " + ifType + 
			" " + ifTypeNum + " " + macAddress + " " + ifSpeed + " "+ linkNegotiation+ " " + duplexity + " " + 
			shortName);	   		
    	}
	
}
