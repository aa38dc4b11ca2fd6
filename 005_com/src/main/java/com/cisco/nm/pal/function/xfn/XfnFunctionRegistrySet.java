package com.cisco.nm.pal.function.xfn;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.jvm.JvmFunctionRegistrySet;
import com.cisco.nm.resource.Resource;

/**
 * Dynamic FunctionRegistrySet for an XDE scripting packages. The XDE functions
 * expose the XDE functions that exist in the corresponding scripting packages.
 */
public class XfnFunctionRegistrySet extends JvmFunctionRegistrySet {

	/**
	 * Construct function registry set
	 * 
	 * @param pack
	 *            the containing package
	 * @param packageEntryResource
	 *            the resource defining the entry point
	 */
	public XfnFunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource packageEntryResource) {
		super(pack, packageEntryResource);
	}

	/**
	 * Get the manifest entry associated with this registry set. Derived classes
	 * override and return the class they are capturing
	 * 
	 * @return XDE-functions
	 */

	@Override
	protected String getManifestSectionName() {
		return "XDE-functions";
	}

	/**
	 * Add a new object in the set
	 * 
	 * @param object
	 *            to be turned into a function
	 * @param className
	 *            class name of object
	 */
	@Override
	protected void addNewObject(Object object, String className) {
		// Test input
		if (!(object instanceof Function))
			return;
		// Everything from the first dot of the registry name is dropped, so "pkg.sub" gives "pkg".
		String packageName = getName().replaceFirst("\\..*", "");
		Function function = (Function) object;

		// Set the default function name if there is not one
		if (function.getName().indexOf('.') == -1) // if function name doesnt
													// define scope
			function.setName(packageName + "." + function.getName()); // then
																		// prefix
																		// the
																		// package
																		// scope

		// Set the execution element ID
		String executionElementId = "["
				+ getPackageId()
				+ "]src/" + className.replace(".", "/") + ".java";
		// Same path scheme as the handler assertions: dots in the class name become slashes under
		// src.
		function.setExecutionElementId(executionElementId);

		// Add the function
		addFunction(function);
	}

}
