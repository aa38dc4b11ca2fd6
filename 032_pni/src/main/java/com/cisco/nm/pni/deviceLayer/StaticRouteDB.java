/*
 * Holds one static route of a device: destination address, next-hop IP, host name, administrative
 * distance, prefix length and a link to the device. updateStaticRoute refreshes only the
 * administrative distance, so destination, next hop, host name, prefix length and device keep
 * their values. toString uses Commons Lang ToStringBuilder and shows only the destination and host
 * name.
 */
package com.cisco.nm.pni.deviceLayer;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * An POJO representing a static route of a device.
 * 
 */
public class StaticRouteDB implements Serializable {
	
	private String destinationAddress;
	private String deviceHostName;
	private Integer adminDistance;
	private String nextIpHop;
	/**
	 * A primitive int, so it reads 0 wherever it is not supplied (the no-argument and
	 * three-argument constructors). adminDistance, by contrast, is a nullable Integer.
	 */
	private int prefixLength;
	
	private DeviceDB device;

	/**
	 * Parameter order is destination, next hop, then host name, which differs from the
	 * three-argument constructor's destination, host name, next hop.
	 */
	public StaticRouteDB(String destinationAddress, String nextIpHop,
			String deviceHostName, Integer adminDistance, int prefixLength,
			DeviceDB device) {
		super();
		this.destinationAddress = destinationAddress;
		this.nextIpHop = nextIpHop;
		this.deviceHostName = deviceHostName;
		this.adminDistance = adminDistance;
		this.prefixLength = prefixLength;
		this.device = device;
	}

	public StaticRouteDB() {
	}

	/**
	 * Takes destination, host name, then next hop. adminDistance and device stay null and
	 * prefixLength stays 0.
	 */
	public StaticRouteDB(String destinationAddress, String deviceHostName, String nextIpHop) {
		super();
		this.destinationAddress = destinationAddress;
		this.deviceHostName = deviceHostName;
		this.nextIpHop = nextIpHop;
	}

	public String getDestinationAddress() {
		return destinationAddress;
	}

	public void setDestinationAddress(String destinationAddress) {
		this.destinationAddress = destinationAddress;
	}

	public String getDeviceHostName() {
		return deviceHostName;
	}

	public void setDeviceHostName(String deviceHostName) {
		this.deviceHostName = deviceHostName;
	}

	public Integer getAdminDistance() {
		return adminDistance;
	}

	public void setAdminDistance(Integer adminDistance) {
		this.adminDistance = adminDistance;
	}

	public String getNextIpHop() {
		return nextIpHop;
	}

	public void setNextIpHop(String nextIpHop) {
		this.nextIpHop = nextIpHop;
	}

	public int getPrefixLength() {
		return prefixLength;
	}

	public void setPrefixLength(int prefixLength) {
		this.prefixLength = prefixLength;
	}

	public DeviceDB getDevice() {
		return device;
	}

	public void setDevice(DeviceDB device) {
		this.device = device;
	}
	
	/**
	 * Copies only adminDistance, null included; drv must not be null.
	 */
	public void updateStaticRoute(StaticRouteDB drv) {
		this.adminDistance  		= drv.getAdminDistance();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append(
		"destinationAddress", getDestinationAddress()).append("deviceHostName",
		getDeviceHostName()).toString();
	}
}
