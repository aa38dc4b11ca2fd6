/*
 * Registry entry holding a String array, tagged 'String[]', written with Str.quoted and read with
 * Str.unquotedStringArray.
 */
package com.cisco.nm.dice.registry;

import com.cisco.nm.util.Str;

public class StringArrayRegistryEntry extends RegistryEntry {
	protected String getTypeRepr() {
		return "String[]";
	}
	protected void internalize(String extRepr) throws Exception {
		_value = Str.unquotedStringArray(extRepr);
	}
	protected String externalize() {
		return Str.quoted(_value);
	}
	String[] _value;
}
