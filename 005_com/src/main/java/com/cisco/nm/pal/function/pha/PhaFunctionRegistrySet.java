package com.cisco.nm.pal.function.pha;

import com.cisco.nm.expression.function.jvm.JvmFunctionRegistrySet;
import com.cisco.nm.pal.handler.Handler;
import com.cisco.nm.resource.Resource;

/**
 * Dynamic FunctionRegistrySet for pre-hanlder assertions extracted from
 * packages
 */
public class PhaFunctionRegistrySet extends JvmFunctionRegistrySet {

	/**
	 * Initializes class
	 * 
	 * @param pack
	 *            Package from which the registry was found
	 * @param packageEntryResource
	 *            the Resource containing the definition of this object
	 */
	public PhaFunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource packageEntryResource) {
		super(pack, packageEntryResource);
	}

	/**
	 * Get the manifest section name
	 * 
	 * @return PAL-handlers
	 */
	@Override
	protected String getManifestSectionName() {
		return "PAL-handlers";
	}

	/**
	 * Add a new PhaFunction.
	 * 
	 * @param object
	 *            handler to create PhaFunction
	 * @param className
	 *            of handler
	 */
	@Override
	protected void addNewObject(Object object, String className) {
		// Test input
		if (!(object instanceof Handler)) {
			// not a handler, therefore no need to add
			return;
		}

		// Only Handler instances reach this point; other classes in the section are dropped
		// without an error.
		Handler handler = (Handler) object;

		// Generate a function name for the handler from the last two parts
		// of the class name
		String functionName = className
				.replaceFirst("^.*\\.([^\\.]+\\.[^\\.]+)$", "$1");

		// And create the function registry entry
		PhaFunction function = new PhaFunction(functionName, handler);

		// Set the execution element ID
		String executionElementId = "[" + getPackageId() + "]src/"
				+ className.replace(".", "/") + ".java";
		function.setExecutionElementId(executionElementId);

		// Add the function
		addFunction(function);

	}

}
