/*
 * A plain serializable record of one call-home device. It can be filled field by field after the
 * no-argument constructor, or mostly at once through the six-argument constructor.
 */
package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;

public class CallHomeDevice implements Serializable {
	
	public String deviceId;
	public String ip;
	public String hostName;
	public String sysObjectID;
	public String username;
	public String password;
	public int method;
	
	public CallHomeDevice() {
	}
	
	/**
	 * method is not among the parameters, so it keeps its default of zero unless set later.
	 */
	public CallHomeDevice(String id, String ip, String hName, String sysOid, String user,
			String pass){
		deviceId = id;
		this.ip = ip;
		hostName = hName;
		sysObjectID = sysOid;
		username = user;
		password = pass;
	}

	/**
	 * Prints only the ID, IP, host name and OID, one per line; username, password and method are
	 * left out of the text.
	 */
	public String toString() {
		String readOut = new String("");
		readOut = readOut + "    device ID = "    + deviceId + "\n";
		readOut = readOut + "    device IP = " + ip + "\n";
		readOut = readOut + "    host name = "    + hostName + "\n";
		readOut = readOut + "    sys OID   = " + sysObjectID + "\n";
		return readOut;
	}

}
