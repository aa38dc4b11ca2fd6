/*
 * Object identifier type with no regex; items pass through unchanged, unchecked.
 */
package com.cisco.nm.util.parsetypes;

public class ObjectIdentifierType extends ParseType
{
	public ObjectIdentifierType()
	{
		super("Object Identifier Type", "objectIdentifierType", null);
	}
}
