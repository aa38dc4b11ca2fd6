package com.cisco.nm.util.parsetypes;

import com.cisco.nm.util.Ipv6Helper;

public class IPv6AddressAndMaskBitsParseType extends ParseType
{
    public IPv6AddressAndMaskBitsParseType()
    {
        super("IPv6AddressAndMaskBits",
            "IPv6AddressAndMaskBitsType",
            Ipv6Helper.IPV6_ADDRESS_AND_MASK_REGEX);
    }

    // Normalizes the address part and keeps the mask part as it is.
    @Override
    public String processItem(String item)
    {
        // Let base type verify the regex
        if (! matches(item)) return super.processItem(item);

        // The regex match above guarantees a '/', so index is never -1 here.
        int index = item.indexOf('/');

        String ipAddressItem = item.substring(0,index); // up to '/'
        String maskItem      = item.substring(index+1);  // past '/'

        // Parsing then re-printing gives one canonical text for equivalent addresses, so equal
        // addresses compare equal as strings.
        int[] addressBytes =
            Ipv6Helper.parseAddress(ipAddressItem);

        // normalize the address
        ipAddressItem = Ipv6Helper.addressToString(addressBytes);

        // reform the string with mask
        String result =  ipAddressItem + "/" + maskItem;

        // The mask bits are kept exactly as written, including any leading zeros the regex allows.
        return result;
    }
}
