/*
 * xs:long type with no regex: any item matches and passes through unchanged.
 */
package com.cisco.nm.util.parsetypes;

public class LongParseType extends ParseType
{
	public LongParseType()
	{
		super("Long", "xs:long", null);
	}
}
