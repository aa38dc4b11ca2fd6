/*
 * Registers one named constant per inventory property with a function registry and keeps a shared
 * list of the property values recorded along the way. addInventoryConstants must run before
 * getAllAttributeNames returns anything. Each run appends again, so calling it twice records every
 * value twice.
 */
package com.cisco.nm.expression.function.system.inventory;

import com.cisco.nm.expression.function.Constant;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.pal.inventory.InventoryPropertiesMessages;
import com.cisco.nm.pal.inventory.InventoryPropertiesUtilities;
import com.cisco.nm.util.types.Value;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class InventoryConstants {
	
	private static List<String> allAttributeNames = new LinkedList<String>();
	
	public static void addInventoryConstants(FunctionRegistrySet fset) {
		//Basic device properties
		for(Map.Entry<String, String> entry : InventoryPropertiesUtilities.getAllInventoryPropertiesNameValues().entrySet()) {
			String description = InventoryPropertiesMessages.getString(entry.getKey());
			// Properties without a message get an empty description instead of null, so every
			// constant carries a string.
			if(description == null) {
				description = "";
			}
			addConstant(fset, entry.getKey(), entry.getValue(), description);
		}
	}
	
	private static void addConstant(FunctionRegistrySet fset, String name, String value, String description) {
		// The constant's name is the key with an inventory. prefix, but the list records the
		// value. For example, key k with value v gives constant inventory.k and list entry v.
		fset.addFunction(new Constant("inventory."+name,new Value(value),description));
		// Adds here and copies in getAllAttributeNames both lock the list itself, so a copy never
		// overlaps an add.
		synchronized(allAttributeNames) {
			allAttributeNames.add(value);
		}
	}

	public static List<String> getAllAttributeNames() {
		synchronized(allAttributeNames) {
			// Returns a fresh list, so callers may change the result without touching the shared
			// one.
			return new LinkedList<String>(allAttributeNames);
		}
	}
}
