/*
 * Turns an IPv4 prefix length of 0 to 32, with or without a leading slash, into the mask string
 * Ipv4Helper builds from it. The item comes back unchanged when neither regex matches or the
 * helper returns null.
 */
package com.cisco.nm.util.parsetypes;

import com.cisco.nm.util.Ipv4Helper;

public class IPAddressMaskBitsParseType extends ParseType
{

	public IPAddressMaskBitsParseType()
	{
		super("IPAddressMaskBits", "IPAddressMaskBitsType",
			  "^(/?)(0[0-9]|[0-9]|1[0-9]|2[0-9]|3[0-2])$");  // 0 <= n <= 32
	}

	@Override
	public String processItem(String item)
	{
		if (IPAddressMask.matches(item) || matches(item))
		{
			// Every '/' is removed first, so "/24" reaches the helper as "24".
			String networkMask =
				Ipv4Helper.getNetworkPrefixSubnetMask(item.replaceAll("/", ""));

			if (networkMask != null)
				return networkMask;
		}

		return super.processItem(item);
	}
}
