/*
 * xs:nonNegativeInteger type with no regex; items pass through unchanged, unchecked.
 */
package com.cisco.nm.util.parsetypes;

public class NonNegativeIntegerParseType extends ParseType
{
	public NonNegativeIntegerParseType()
	{
		super("Non-negative Integer", "xs:nonNegativeInteger", null);
	}
}
