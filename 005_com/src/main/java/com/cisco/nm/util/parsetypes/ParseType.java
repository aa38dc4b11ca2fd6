/*
 * Base for field parse types. Each holds a display name, a schema type name and an optional
 * compiled regex, and offers matches() to test an item and processItem() to normalize it.
 * Subclasses that override processItem usually call matches() first and fall back to
 * super.processItem, which returns the item unchanged. The public static fields are shared
 * singleton instances; subclasses consult them while processing, and ParseTypeSet lists them as
 * its defaults.
 */
package com.cisco.nm.util.parsetypes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Types of items that can be parsed from substrings and interpreted
 * in relation to data types that are recognized by xMS.
 */

public abstract class ParseType
{
    /**
     * Shared instances read by name at call time: IPv4OrIPv6Address delegates to IPAddress and
     * IPv6Address below, so reassigning one of these fields also changes that delegation.
     */
    public static ParseType None         = new NoneParseType();
    public static ParseType Interface    = new InterfaceParseType();
    public static ParseType InterfaceCategory    = new InterfaceCategoryParseType();
    public static ParseType Integer      = new IntegerParseType();
    public static ParseType Decimal      = new DecimalParseType();
    public static ParseType Boolean      = new BooleanParseType();
    public static ParseType IPAddress    = new IPAddressParseType();
    public static ParseType IPAddressMaskBits = new IPAddressMaskBitsParseType();
    public static ParseType IPAddressMask     = new IPAddressMaskParseType();
    public static ParseType IPAddressAndMask = new IPAddressAndMaskBitsParseType();
    public static ParseType IPv4OrIPv6Address = new IPv4OrIPv6AddressParseType();
    public static ParseType IPv6Address  = new IPv6AddressParseType();
    public static ParseType IPv6AddressMaskBits  = new IPv6AddressMaskBitsParseType();
    public static ParseType IPv6AddressMask   = new IPv6AddressMaskParseType();
    // Parse type that uses the IPv6 address and mask regex
    public static ParseType IPv6AddressAndMaskBits = new IPv6AddressAndMaskBitsParseType();
    public static ParseType MacAddress   = new MacAddressParseType();
    public static ParseType OSPFArea     = new OSPFAreaParseType();
    public static ParseType ToLower      = new ToLowerParseType();
    public static ParseType ToUpper      = new ToUpperParseType();
    public static ParseType GenericEnumType  = new GenericEnumType();
    public static ParseType ShortStringType = new ShortStringType();
    public static ParseType LongStringType = new LongStringType();
    public static ParseType ObjectIdentifierType = new ObjectIdentifierType();

    public static ParseType Number32Type = new Number32Type();
    public static ParseType Number64Type = new Number64Type();

    // Matches schema types for these
    public static ParseType FloatParseType = new FloatParseType();
    public static ParseType LongParseType = new LongParseType();
    public static ParseType IntParseType = new IntParseType();
    public static ParseType ShortParseType = new ShortParseType();
    public static ParseType ByteParseType = new ByteParseType();
    public static ParseType NonNegativeIntegerParseType = new NonNegativeIntegerParseType();
    public static ParseType UnsignedLongParseType = new UnsignedLongParseType();
    public static ParseType UnsignedIntParseType = new UnsignedIntParseType();
    public static ParseType UnsignedShortParseType = new UnsignedShortParseType();
    public static ParseType UnsignedByteParseType = new UnsignedByteParseType();
    public static ParseType PositiveIntegerParseType = new PositiveIntegerParseType();

    private String name;
    private String schemaType;
    private Pattern pattern;

    public ParseType(String name, String schemaType)
    {
        this(name, schemaType, null);
    }

    public ParseType(String name, String schemaType, String regexp)
    {
        this.name = name;
        this.schemaType = schemaType;
        // The regex is compiled once here. A malformed one throws PatternSyntaxException, and
        // since the shared instances are built during static initialization, ParseType itself
        // would then fail to initialize.
        pattern = (regexp == null ? null : Pattern.compile(regexp));
    }

    /**
     * Returns false by default. Types that place no restriction on their output, such as None,
     * ToLower and ToUpper, override it to return true.
     */
    public boolean canProduceAnyString()
    {
        return false;
    }

    public String getSchemaType()
    {
        return schemaType;
    }

    public boolean matches(String item)
    {
        if (pattern == null) return true; // no regex, everything matches
        Matcher m = pattern.matcher(item);
        // A pattern with no capturing group never matches. Example: "/24" against the IPv4
        // mask-bits regex is found and the regex has 2 groups, so the result is true. With ^...$
        // anchors, find() amounts to a whole-item match.
        return m.find() && (m.groupCount() != 0);
    }

    public String processItem(String item)
    {
        return item; // default implementation does nothing
    }

    public String getName()
    {
        return name;
    }

    @Override
    public String toString()
    {
        return getName();
    }

    /**
     * ParseTypeSet keys a type by the name it has when added, so renaming it afterwards leaves it
     * under its old key. Renaming a shared static instance renames it everywhere.
     */
    public void setName(String s){
        name = s;
    }
}
