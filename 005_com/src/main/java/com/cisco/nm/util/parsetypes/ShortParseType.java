/*
 * xs:short type with no regex: any item matches and passes through unchanged.
 */
package com.cisco.nm.util.parsetypes;

public class ShortParseType extends ParseType
{
	public ShortParseType()
	{
		super("Short", "xs:short", null);
	}
}
