package com.cisco.nm.util.parsetypes;

public class IPv6AddressMaskBitsParseType extends ParseType
{

    public IPv6AddressMaskBitsParseType()
    {
        // Accepts 0 to 128 with an optional leading slash; no leading zeros are allowed.
        super("IPv6AddressMaskBits", "IPv6AddressMaskBitsType",
            "^(/?((1([0-1][0-9]|2[0-8]))|([1-9][0-9])|([0-9])))$");  // 0 <= n <= 128
    }

    // Returns the mask bits without the leading slash.
    @Override
    public String processItem(String item)
    {
        // Let base type verify the regex
        if (! matches(item)) return super.processItem(item);

        //  '/' is only allowed as a first character of the mask data
        String digits = item.replaceFirst("/", "");

        // Only the first '/' is removed, which is enough because the regex permits a single
        // leading one.
        return digits;
    }
}
