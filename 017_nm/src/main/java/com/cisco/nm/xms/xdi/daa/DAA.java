/*
 * Serializable pairing of an attribute type with its string value.
 */
package com.cisco.nm.xms.xdi.daa;

import java.io.Serializable;

public class DAA implements Serializable
{
	public	DAAType		_type ;
	public	String		_value ;

	public DAA(DAAType type, String value) { _type = type; _value = value; }
}
