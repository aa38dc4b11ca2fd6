package com.cisco.nm.util.parsetypes;

import com.cisco.nm.util.Ipv6Helper;

/**
 * An IPv6 address in any text form; processing gives its canonical (RFC 5952) form, so equal
 * addresses compare equal as strings.
 */
public class IPv6AddressParseType extends ParseType
{
	public IPv6AddressParseType()
	{
		super("IPv6Address", "IPv6AddressType", Ipv6Helper.IPV6_ADDRESS_REGEX);
	}

	@Override
	public String processItem(String item)
	{
		if (!matches(item))
			return super.processItem(item);
		return Ipv6Helper.addressToString(Ipv6Helper.parseAddress(item));
	}
}
