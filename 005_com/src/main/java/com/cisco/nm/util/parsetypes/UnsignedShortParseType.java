/*
 * xs:unsignedShort type with no regex; items pass through unchanged, unchecked.
 */
package com.cisco.nm.util.parsetypes;

public class UnsignedShortParseType extends ParseType
{
	public UnsignedShortParseType()
	{
		super("Unsigned Short", "xs:unsignedShort", null);
	}
}
