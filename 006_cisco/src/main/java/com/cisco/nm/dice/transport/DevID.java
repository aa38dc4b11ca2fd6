/*
 * Identifies a device by hostname, which getDAAKey returns unchanged as its DAA key.
 */
package com.cisco.nm.dice.transport;

import java.io.Serializable;

/**
* Serializable identifier of a device.
**/

public
class
DevID
implements
		Serializable
{
	String _hostname;
	
	public DevID(String hostname) {
		_hostname = hostname;
	}
	
	public String
	getDAAKey() {
		return _hostname;
	}
}
