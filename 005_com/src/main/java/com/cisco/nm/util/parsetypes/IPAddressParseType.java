package com.cisco.nm.util.parsetypes;

import com.cisco.nm.util.Ipv4Helper;

/**
 * A dotted decimal IPv4 address; processing drops leading zeros from the octets.
 */
public class IPAddressParseType extends ParseType
{
	public IPAddressParseType()
	{
		super("IPAddress", "IPAddressType", Ipv4Helper.IPV4_ADDRESS_REGEX);
	}

	@Override
	public String processItem(String item)
	{
		if (!matches(item))
			return super.processItem(item);
		int[] octets = Ipv4Helper.parseIpAddress(item);
		return octets[0] + "." + octets[1] + "." + octets[2] + "." + octets[3];
	}
}
