/*
 * An SnmpException subtype whose two constructors both end in the same super call with the fixed
 * code 161; the no-argument constructor passes an empty message.
 */
package com.cisco.nm.lib.snmp.futureapi;

import com.cisco.nm.lib.snmp.lib.SnmpException;

public class SnmpReqTimeoutException  extends SnmpException
{
	public SnmpReqTimeoutException()
	{
		this("");
	}
	public SnmpReqTimeoutException(String msg)
	{
		super(msg, 161);
	}
	
	public static final Class _Class = classForName("com.cisco.nm.lib.snmp.futureapi.SnmpReqTimeoutException");
    static Class classForName(String aClassName) { try { return Class.forName(aClassName); } catch (ClassNotFoundException theException) { throw new NoClassDefFoundError(theException.getMessage()); } }	
}
