package com.cisco.nm.pal.inventory.file;

import com.cisco.nm.util.types.Value;

/**
 * Represents an entry in the mapping array that maps names of credentials to names in
 * the inventory file, optionally with a default value.
 */
public class InventoryMappingInformation {
	private String internalName;
	private String externalName;
	private Value defaultValue;

	/**
	 * Construct mapping without a default.
	 */
	public InventoryMappingInformation(String internalName, String externalName) {
		// The Value cast picks the three-argument constructor unambiguously, leaving the default
		// null.
		this(internalName, externalName, (Value) null);
	}

	/**
	 * Construct mapping with a default.
	 */
	public InventoryMappingInformation(String internalName, String externalName, String defaultValue) {
		// A String default is wrapped in a Value. Callers that want no default should use the
		// two-argument constructor.
		this(internalName, externalName, new Value(defaultValue));
	}

	/**
	 * Construct mapping with a default Value.
	 */
	public InventoryMappingInformation(String internalName, String externalName, Value defaultValue) {
		this.internalName = internalName;
		this.externalName = externalName;
		this.defaultValue = defaultValue;
	}

	/**
	 * Returns the internal name.
	 */
	public String getInternalName() {
		return internalName;
	}

	/**
	 * Returns the external name.
	 */
	public String getLegacyExternalName() {
		return externalName;
	}

	/**
	 * Returns the default value, or null if there is none.
	 */
	public Value getDefaultValue() {
		return defaultValue;
	}
}
