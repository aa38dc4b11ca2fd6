package com.cisco.nm.dcm.cs.ems.erl.credentials;

import java.io.Serializable;

/**
 * <code>Protocol</code> defines protocol names and their serial versions. 
 */

public final class Protocol implements Serializable
{
	/**
	 * The same value as SnmpCredentials.serialVersionUID. Changing either breaks reading
	 * serialized objects written with the old value.
	 */
	static final long serialVersionUID = 20051016123456L;
	
	/**
	 * These are not final, so any code can reassign them. getProtocol results are compared against
	 * whatever they hold at the time.
	 */
	public static String SYSLOG = "SYSLOG";
	public static String SNMP = "SNMP";
	public static String CLI = "CLI";
}
