package com.cisco.nm.util.parsetypes;

import com.cisco.nm.util.Ipv4Helper;

/**
 * An OSPF area id, written either as a decimal number (0 to 4294967295) or in dotted decimal
 * form; processing gives the dotted form, so "1" becomes "0.0.0.1".
 */
public class OSPFAreaParseType extends ParseType
{
	public OSPFAreaParseType()
	{
		super("OSPFArea", "OSPFAreaType", "^([0-9]{1,10}|[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3})$");
	}

	@Override
	public boolean matches(String item)
	{
		if (!super.matches(item))
			return false;
		return Ipv4Helper.validIpAddress(item) || (item.indexOf('.') < 0 && Long.parseLong(item) <= 0xffffffffL);
	}

	@Override
	public String processItem(String item)
	{
		if (!matches(item))
			return super.processItem(item);
		if (Ipv4Helper.validIpAddress(item))
		{
			int[] octets = Ipv4Helper.parseIpAddress(item);
			return octets[0] + "." + octets[1] + "." + octets[2] + "." + octets[3];
		}
		long area = Long.parseLong(item);
		return ((area >> 24) & 0xff) + "." + ((area >> 16) & 0xff) + "." + ((area >> 8) & 0xff) + "." + (area & 0xff);
	}
}
