/*
 * Serializable record with public fields for one device's identity, address, method number,
 * username and password, and no behavior.
 */
package com.cisco.nm.xms.xdi.ags.callhome;

import java.io.Serializable;

public class CallHomeDevice implements Serializable{

	public String deviceId;
	public String sysObjectID;
	public String hostName;
	public String ip;
	public int method;
	public String username;
	public String password;
	
}
