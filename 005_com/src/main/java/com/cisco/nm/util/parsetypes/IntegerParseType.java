package com.cisco.nm.util.parsetypes;

public class IntegerParseType extends ParseType
{
    public IntegerParseType()
    {
        super("Integer", "xs:integer", "^([+-]?[0-9]+)$");
    }

    // java.lang.Integer is qualified because ParseType declares a field named Integer
    @Override
    public String processItem(String item)
    {
        // Called without a matches check, so non-numeric or out-of-int-range input throws
        // NumberFormatException. The "+" is stripped before parsing, and the output drops leading
        // zeros: "+007" gives "7".
        return java.lang.Integer.toString(java.lang.Integer.parseInt(item.replace("+","")));
    }
}
