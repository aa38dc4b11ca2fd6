/*
 * xs:int type with no regex: any item matches and passes through unchanged.
 */
package com.cisco.nm.util.parsetypes;

public class IntParseType extends ParseType
{
    public IntParseType()
	{
		super("Int", "xs:int", null);
	}
}
