/*
 * Matches items against Ipv4Helper's address-and-mask regex only; processItem returns items
 * unchanged.
 */
package com.cisco.nm.util.parsetypes;

import com.cisco.nm.util.Ipv4Helper;

public class IPAddressAndMaskBitsParseType extends ParseType
{
	public IPAddressAndMaskBitsParseType()
	{
		super("IPAddressAndMaskBits",
			  "IPAddressAndMaskBitsType",
			  Ipv4Helper.IPV4_ADDRESS_AND_MASK_BITS_REGEX);
	}
}
