/*
 * Pairs a resource class name with the host name of the device it belongs to. Both values come
 * from the two-argument constructor or the setters; the no-argument constructor leaves both null.
 */
package com.cisco.nm.pni.deviceLayer;

import java.io.Serializable;

/**
 * An POJO representing a resource class of a device.
 *
 */
public class ResourceClassDB implements Serializable {

	private String resourceclassName;
	private String deviceHostName;

	public ResourceClassDB(String resourceclassName, String deviceHostName) {
		super();
		this.resourceclassName = resourceclassName;
		this.deviceHostName = deviceHostName;
	}

	public ResourceClassDB() {
	}


	public String getResourceclassName() {
		return resourceclassName;
	}

	public void setResourceclassName(String resourceclassName) {
		this.resourceclassName = resourceclassName;
	}

	public String getDeviceHostName() {
		return deviceHostName;
	}

	public void setDeviceHostName(String deviceHostName) {
		this.deviceHostName = deviceHostName;
	}
}
