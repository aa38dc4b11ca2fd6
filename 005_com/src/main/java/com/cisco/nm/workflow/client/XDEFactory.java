package com.cisco.nm.workflow.client;

/**
 * Factory used to load XDE.
 * 
 */
public class XDEFactory extends XDEPALFunctionRunnerFactory {
	/**
	 * Get XDE
	 * 
	 * @return the XDE instance, or null if not initialized
	 * 
	 * @throws XDEException
	 */
	public static synchronized XDE getInstance() throws XDEException {
		// Returns null both before initialization and when the installed factory instance is not
		// the XDE/PAL kind.
		if (!(getFunctionFactoryInstance() instanceof XDEPALFactoryInstance)) {
			return null;
		}
		return ((XDEPALFactoryInstance) getFunctionFactoryInstance()).xde;
	}

	/**
	 * Construct a XDE with basic configuration.
	 * 
	 * @param xdeHome
	 *            is where the configuration is loaded and packages are found.
	 *            
	 * @see #initialize(String, String)
	 */
	public static void initialize(String xdeHome) {
		// Relative config path, resolved under xdeHome through the configuration home set during
		// initialize.
		initialize(xdeHome, "conf/xdeEngine.properties");
	}
}
