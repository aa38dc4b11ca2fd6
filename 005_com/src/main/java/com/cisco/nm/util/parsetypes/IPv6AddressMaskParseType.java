/*
 * Converts an IPv6 prefix length of 0 to 128, optionally slash-prefixed, into the address-style
 * mask that Ipv6Helper produces. A NumberFormatException from the helper is swallowed and the item
 * is returned unchanged. The same happens for an item matching neither this regex nor
 * IPv6AddressMaskBits.
 */
package com.cisco.nm.util.parsetypes;

import com.cisco.nm.util.Ipv6Helper;

public class IPv6AddressMaskParseType extends ParseType
{

    public IPv6AddressMaskParseType()
    {
        super("IPv6AddressMask", "IPv6AddressType",
              "^(/?((1([0-1][0-9]|2[0-8]))|([1-9][0-9])|([0-9])))$");  // 0 <= n <= 128
    }

    @Override
    public String processItem(String item)
    {
        if (IPv6AddressMaskBits.matches(item) || matches(item))
        {
            try
            {
                return Ipv6Helper.getAddressStyleSubnetMask(item.replaceAll("/", ""));
            }
            catch (NumberFormatException nfe)
            {
                // bad input data, ignore and just return input string
            }
        }

        return super.processItem(item);
    }
}
