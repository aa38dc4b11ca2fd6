/*
 * Accepts an IPv6 or an IPv4 address by delegating to the shared IPv6Address and IPAddress types.
 * IPv6 is tried first when matching and when processing, so an item matching both is handled as
 * IPv6. Anything else comes back unchanged.
 */
package com.cisco.nm.util.parsetypes;

public class IPv4OrIPv6AddressParseType extends ParseType
{
    public IPv4OrIPv6AddressParseType()
    {
        super("IPv4OrIPv6Address", "IPv4OrIPv6AddressType");
    }

    @Override
    public boolean matches(String item)
    {
        return IPv6Address.matches(item) || IPAddress.matches(item);
    }

    @Override
    public String processItem(String item)
    {
        if (IPv6Address.matches(item))
        {
            return IPv6Address.processItem(item);
        }
        if (IPAddress.matches(item))
        {
            return IPAddress.processItem(item);
        }
        return super.processItem(item);
    }
}
