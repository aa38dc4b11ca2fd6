/*
 * Turns each capability property from Capabilities into a registered Constant named
 * "xdecapability." plus the property name, with the property value as its value. Each value is
 * also recorded in a static list, which getAllCapabilityNames returns as a fresh copy.
 */
package com.cisco.nm.expression.function.system.capability;

import com.cisco.nm.capabilities.Capabilities;
import com.cisco.nm.expression.function.Constant;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.util.types.Value;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CapabilityConstants {
	

	/**
	 * The list is shared by all registry sets and guarded by locking on the list itself. Every
	 * call to addCapabilityConstants appends the values again, so the list can hold duplicates.
	 */
	private static List<String> allCapabilityNames = new LinkedList<String>();

	public   static void addCapabilityConstants(FunctionRegistrySet fset) {
		for(Map.Entry<String, String> entry : Capabilities.getAllCapabilityPropertiesNameValues().entrySet()) {
			String description = "";
			addConstant(fset, entry.getKey(), entry.getValue(), description);
		}
	}

	private  static void addConstant(FunctionRegistrySet fset, String name, String value, String description) {
		fset.addFunction(new Constant("xdecapability." + name, new Value(value), description));
		synchronized (allCapabilityNames) {
			allCapabilityNames.add(value);}		
	}

	public static List<String> getAllCapabilityNames() {
		synchronized (allCapabilityNames) {
			return new LinkedList<String>(allCapabilityNames);
		}
	}

}
