package com.cisco.nm.dcm.cs.ems.erl.credentials;

import java.io.Serializable;

/**
 * <code>Credentials</code> is an interface and stores 
 * credential related optional and mandatory parameters.
 * It also provides a API to get information of the protocol type.
 */
public interface Credentials  extends Serializable
{
	/**
	 * Gets the protocol type.
	 * @return the protocol name.
	 */
	public String	getProtocol();
}
