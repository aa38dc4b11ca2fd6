/*
 * xs:positiveInteger type with no regex; items pass through unchanged, unchecked.
 */
package com.cisco.nm.util.parsetypes;

public class PositiveIntegerParseType extends ParseType
{
	public PositiveIntegerParseType()
	{
		super("Positive Integer", "xs:positiveInteger", null);
	}
}
