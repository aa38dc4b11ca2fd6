package com.cisco.nm.util.parsetypes;

public class IntegerParseType extends ParseType
{
    public IntegerParseType()
    {
        super("Integer", "xs:integer", "^([+-]?[0-9]+)$");
    }

    @Override
    public String processItem(String item)
    {
        // Input that is not an integer comes back unchanged. The "+" is stripped before parsing,
        // and the output drops leading zeros: "+007" gives "7"; xs:integer has no size limit.
        if (!matches(item)) return super.processItem(item);
        return new java.math.BigInteger(item.replace("+","")).toString();
    }
}
