/*
 * Registry entry holding an int, tagged 'int'; text that is not a decimal integer throws
 * NumberFormatException.
 */
package com.cisco.nm.dice.registry;

public class IntRegistryEntry extends RegistryEntry {
	protected String getTypeRepr() {
		return "int";
	}
	protected void internalize(String extRepr) throws Exception {
		_value = Integer.parseInt(extRepr);
	}	
	protected String externalize() {
		return Integer.toString(_value);
	}
	int _value;
}
