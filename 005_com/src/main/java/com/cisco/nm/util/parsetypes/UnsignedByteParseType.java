/*
 * xs:unsignedByte type with no regex; items pass through unchanged, unchecked.
 */
package com.cisco.nm.util.parsetypes;

public class UnsignedByteParseType extends ParseType
{
	public UnsignedByteParseType()
	{
		super("Unsigned Byte", "xs:unsignedByte", null);
	}
}
