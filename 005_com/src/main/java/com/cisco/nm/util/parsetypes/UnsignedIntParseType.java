/*
 * xs:unsignedInt type with no regex; items pass through unchanged, unchecked.
 */
package com.cisco.nm.util.parsetypes;

public class UnsignedIntParseType extends ParseType
{
	public UnsignedIntParseType()
	{
		super("Unsigned Int", "xs:unsignedInt", null);
	}
}
