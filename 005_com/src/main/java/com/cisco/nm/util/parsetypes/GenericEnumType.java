/*
 * Enum type with no regex: any item matches and is returned unchanged.
 */
package com.cisco.nm.util.parsetypes;

public class GenericEnumType extends ParseType
{
	public GenericEnumType()
	{
		super("Generic Enum Type", "enumType", null);
	}
}
