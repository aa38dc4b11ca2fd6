package com.cisco.nm.util.parsetypes;

import com.cisco.nm.util.Ipv4Helper;

/**
 * A dotted decimal IPv4 subnet mask with contiguous one bits; processing also turns mask bits
 * ("24" or "/24") into the dotted form.
 */
public class IPAddressMaskParseType extends ParseType
{
	public IPAddressMaskParseType()
	{
		super("IPAddressMask", "IPAddressMaskType", Ipv4Helper.IPV4_ADDRESS_REGEX);
	}

	@Override
	public boolean matches(String item)
	{
		if (!super.matches(item))
			return false;
		try
		{
			Ipv4Helper.getDottedDecimalSubnetMask(item);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	@Override
	public String processItem(String item)
	{
		if (matches(item) || IPAddressMaskBits.matches(item))
			return Ipv4Helper.getDottedDecimalSubnetMask(item);
		return super.processItem(item);
	}
}
