package com.cisco.nm.xms.xdi.ags.portInterface;

import com.cisco.nm.lib.snmp.lib.SnmpOctet;

import java.io.Serializable;

/**
 * Holds all IfEntry fields plus the interface identifier.
 */
public class IpV6IfEntry extends IfEntry implements Serializable
{
	/** Interface identifier used to generate the address. */
	public SnmpOctet addrIfIdentifier;
}
