/*
 * Upper-cases any item using the default locale and reports that it can produce any string.
 */
package com.cisco.nm.util.parsetypes;

public class ToUpperParseType extends ParseType
{
	public ToUpperParseType()
	{
		super("ToUpper", "xs:string", null);
	}

	@Override
	public String processItem(String item)
	{
		return item.toUpperCase();
	}

	@Override
	public boolean canProduceAnyString()
	{
		return true;
	}
}
