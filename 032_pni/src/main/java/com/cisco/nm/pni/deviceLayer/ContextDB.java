/*
 * Holds one named context on a device: its description, resource class name, VLAN text and owning
 * DeviceDB. The two-argument constructor builds an object that carries only the name and host.
 * updateContext then copies the descriptive fields from another instance onto this one.
 */
package com.cisco.nm.pni.deviceLayer;

import java.io.Serializable;

public class ContextDB implements Serializable {
	
	private String contextName;
	private String deviceHostName;
	private String description;
	private String resourceclassname;
	private String vlaninfo;
	private DeviceDB device;
	
	

	public ContextDB(String contextName, String deviceHostName,
			String description, String resourceclassname, String vlaninfo,
			DeviceDB device) {
		this.contextName = contextName;
		this.deviceHostName = deviceHostName;
		this.description = description;
		this.resourceclassname = resourceclassname;
		this.vlaninfo = vlaninfo;
		this.device = device;
	}

	
	
	public ContextDB() {
		
	}
	
	/**
	 * Sets only the name and host. Description, resource class, VLAN info and device stay null
	 * until they are set or copied in by updateContext.
	 */
	public ContextDB(String contextName,String deviceHostName) {
		this.contextName=contextName;
		this.deviceHostName=deviceHostName;
	}
	
	/**
	 * Overwrites description, resource class and VLAN info with the argument's values, nulls
	 * included. contextName, deviceHostName and device are kept, so the argument only needs its
	 * descriptive fields filled.
	 */
	public void updateContext(ContextDB context){
		this.description = context.getDescription();
		this.resourceclassname = context.getResourceClassName();
		this.vlaninfo= context.getVlanInfo();
		
	}
	
	public String getContextName() {
		return contextName;
	}

	public void setContextName(String contextname) {
		this.contextName = contextname;
	}
	public String getResourceClassName() {
		return resourceclassname;
	}

	public void setResourceClassName(String resourceclassname) {
		this.resourceclassname = resourceclassname;
	}
	
	
	public String getDeviceHostName() {
		return deviceHostName;
	}

	public void setDeviceHostName(String deviceHostName) {
		this.deviceHostName = deviceHostName;
	}


	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getVlanInfo() {
		return vlaninfo;
	}

	public void setVlanInfo(String vlaninfo) {
		this.vlaninfo = vlaninfo;
	}
	
	public DeviceDB getDevice() {
		return device;
	}

	public void setDevice(DeviceDB device) {
		this.device = device;
	}
}
