/*
 * Lower-cases any item using the default locale and reports that it can produce any string.
 */
package com.cisco.nm.util.parsetypes;

public class ToLowerParseType extends ParseType
{
	public ToLowerParseType()
	{
		super("ToLower", "xs:string", null);
	}

	@Override
	public String processItem(String item)
	{
		return item.toLowerCase();
	}

	@Override
	public boolean canProduceAnyString()
	{
		return true;
	}
}
