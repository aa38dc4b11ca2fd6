/*
 * String type with no regex: any item matches and passes through unchanged.
 */
package com.cisco.nm.util.parsetypes;

public class LongStringType extends ParseType
{
	public LongStringType()
	{
		super("Long String Type", "longStringType", null);
	}
}
