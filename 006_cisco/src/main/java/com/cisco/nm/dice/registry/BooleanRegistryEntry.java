/*
 * Registry entry holding a boolean, tagged 'boolean'; reading gives true only for 'true' in any
 * letter case.
 */
package com.cisco.nm.dice.registry;

public class BooleanRegistryEntry extends RegistryEntry {
	protected String getTypeRepr() {
		return "boolean";
	}
	protected void internalize(String extRepr) throws Exception {
		_value = new Boolean(extRepr).booleanValue();
	}	
	protected String externalize() {
		return _value ? "true" : "false";
	}
	boolean _value;
}
