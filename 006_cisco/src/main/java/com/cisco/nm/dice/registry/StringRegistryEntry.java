/*
 * Registry entry holding a String, tagged 'String', written with Str.quoted and read back with
 * Str.unquoted.
 */
package com.cisco.nm.dice.registry;

import com.cisco.nm.util.Str;

public class StringRegistryEntry extends RegistryEntry {
	protected String getTypeRepr() {
		return "String";
	}
	protected void internalize(String extRepr) throws Exception {
		_value = Str.unquoted(extRepr);
	}
	protected String externalize() {
		return Str.quoted(_value);
	}
	String _value;
}
