/*
 * Holds one neighbour entry seen from a device: two host names, a port on each side, a uid, and
 * the DeviceDB that owns the entry. DeviceDB.addNeighbour sets the owner and stores the entry in
 * its neighbours set, and updateCdp later refreshes only the uid from a newer entry.
 */
package com.cisco.nm.pni.deviceLayer;

import java.io.Serializable;

public class CdpDB implements Serializable{
	
	private String deviceHostName1;
	private String deviceHostName2;
	private String port1;
	private String port2;
	private String uid;
	private DeviceDB device;	//device to which the neighbour entry belongs
	
	public CdpDB(String deviceHostName1, String deviceHostName2, String port1, String port2, String uid, DeviceDB device) {
		this.deviceHostName1 = deviceHostName1;
		this.deviceHostName2 = deviceHostName2;
		this.port1 = port1;
		this.port2 = port2;
		this.uid = uid;
		this.device = device;
	}

	/**
	 * Leaves uid and device null; device is filled in when DeviceDB.addNeighbour attaches the
	 * entry.
	 */
	public CdpDB(String deviceHostName1, String deviceHostName2, String port1, String port2) {
		this.deviceHostName1 = deviceHostName1;
		this.deviceHostName2 = deviceHostName2;
		this.port1 = port1;
		this.port2 = port2;
	}
	
	public CdpDB() {}
	
	public String getDeviceHostName1() {
		return deviceHostName1;
	}
	
	public void setDeviceHostName1(String deviceHostName1) {
		this.deviceHostName1 = deviceHostName1;
	}

	public String getDeviceHostName2() {
		return deviceHostName2;
	}
	
	public void setDeviceHostName2(String deviceHostName2) {
		this.deviceHostName2 = deviceHostName2;
	}
	
	public String getPort1() {
		return port1;
	}

	public void setPort1(String port1) {
		this.port1 = port1;
	}

	public String getPort2() {
		return port2;
	}

	public void setPort2(String port2) {
		this.port2 = port2;
	}
	
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
		
	public DeviceDB getDevice() {
		return device;
	}

	public void setDevice(DeviceDB device) {
		this.device = device;
	}
	
    /**
     * Copies only uid, including a null one. Host names, ports and the owning device stay as they
     * are, so the argument is expected to describe the same link.
     */
    public void updateCdp(CdpDB cdp) {
    	this.uid = cdp.getUid();
   }

	public String toString() {
		return "\nhostname1:" + deviceHostName1 + "\t hostname 2:" + deviceHostName2 + "\t port1:" + port1 + "\tport2:" + port2 + "unique id:" + uid;
	}

}
