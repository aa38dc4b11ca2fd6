/*
 * 32-bit number type with no regex; items pass through unchanged, unchecked.
 */
package com.cisco.nm.util.parsetypes;

public class Number32Type extends ParseType
{
	public Number32Type()
	{
		super("Number Type (32 bit)", "number32Type", null);
	}
}
