/*
 * Serializable value holder for one VLAN entry tied to a device host and a DeviceDB object. The
 * full constructor fills every field, the two-argument constructor sets only the id and host name,
 * and updateVlan later copies the descriptive fields over from another instance.
 */
package com.cisco.nm.pni.deviceLayer;

import java.io.Serializable;

public class VlanDB implements Serializable{
private Integer vlanId;
private String deviceHostName;
private String vtpDomain;
private String vlanName;
private String typeOfPVlan ;
/**
 * Set only by the full constructor and updateVlan, and read only by toString; no getter or setter
 * exposes it.
 */
private Integer typeOfPVlanNum;
private DeviceDB device;
  
	
   public VlanDB(  Integer vlanId,
		   			String deviceHostName, 
					String vtpDomain,
					String vlanName,
					String typeOfPVlan,
					Integer typeOfPVlanNum,
					DeviceDB device)
  {
	this.vlanId= vlanId;
	this.deviceHostName =deviceHostName ;
	this.vtpDomain=vtpDomain ;
	this.vlanName=vlanName ;
	this.typeOfPVlan=typeOfPVlan  ;
	this.typeOfPVlanNum=typeOfPVlanNum ;
	this.device=device ;
  }
  
  
	public VlanDB() {
}


	/**
	 * Leaves the domain, name, private-VLAN fields and device null until setters or updateVlan
	 * fill them.
	 */
	public VlanDB(Integer vlanId, String deviceHostName) {
	this.vlanId=vlanId;
	this.deviceHostName=deviceHostName;
}


	/**
	 * Copies the four descriptive fields, typeOfPVlanNum included, from the argument, and leaves
	 * vlanId, deviceHostName and device alone, so the receiver keeps its identity. A null argument
	 * throws NullPointerException.
	 */
	public void updateVlan(VlanDB vlanDB)
   {
     this.vtpDomain=vlanDB.vtpDomain ;
     this.vlanName=vlanDB.vlanName ;
     this.typeOfPVlan=vlanDB.typeOfPVlan ;
     this.typeOfPVlanNum=vlanDB.typeOfPVlanNum ;
   }


	public Integer getVlanId() {
		return vlanId;
	}


	public void setVlanId(Integer vlanId) {
		this.vlanId = vlanId;
	}


	public String getDeviceHostName() {
		return deviceHostName;
	}


	public void setDeviceHostName(String deviceHostName) {
		this.deviceHostName = deviceHostName;
	}


	public String getVtpDomain() {
		return vtpDomain;
	}


	public void setVtpDomain(String vtpDomain) {
		this.vtpDomain = vtpDomain;
	}


	public String getVlanName() {
		return vlanName;
	}


	public void setVlanName(String vlanName) {
		this.vlanName = vlanName;
	}


	public String getTypeOfPVlan() {
		return typeOfPVlan;
	}


	public void setTypeOfPVlan(String typeOfPVlan) {
		this.typeOfPVlan = typeOfPVlan;
	}


	public DeviceDB getDevice() {
		return device;
	}


	public void setDevice(DeviceDB device) {
		this.device = device;
	}
	
	/**
	 * Leaves out deviceHostName and device; a null field prints as the word null.
	 */
	public String toString(){
		return vlanId+" "+vtpDomain+" "+vlanName+" typeofpvlan="+typeOfPVlan+" "+typeOfPVlanNum;
	}
   
}
