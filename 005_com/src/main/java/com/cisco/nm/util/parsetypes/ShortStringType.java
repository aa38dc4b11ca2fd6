/*
 * Short string type with no regex: any item matches and passes through unchanged.
 */
package com.cisco.nm.util.parsetypes;

public class ShortStringType extends ParseType
{
	public ShortStringType()
	{
		super("Short String Type", "shortStringType", null);
	}
}
