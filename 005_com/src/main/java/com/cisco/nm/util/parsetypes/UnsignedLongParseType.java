/*
 * xs:unsignedLong type with no regex; items pass through unchanged, unchecked.
 */
package com.cisco.nm.util.parsetypes;

public class UnsignedLongParseType extends ParseType
{
	public UnsignedLongParseType()
	{
		super("Unsigned Long", "xs:unsignedLong", null);
	}
}
