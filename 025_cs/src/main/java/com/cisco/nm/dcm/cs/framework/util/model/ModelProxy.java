package com.cisco.nm.dcm.cs.framework.util.model;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Abstract class whose implementing class provides some data from remotes. The
 * class is instantiated and its getInfo() is called whenever the data
 * corresponding to that node is fetched. This node with this proxy is setup in
 * the configuration file of tree model.
 */

abstract public class ModelProxy {
	public static final String _id = "$Header$ ";

	/**
	 * Calling point for the proxy evocation. It does "Dynamic Dispactch" one
	 * cannot put the logic of creating a object by name in the model object it
	 * self. (no logger in util)
	 */
	public static Object invokeProxy(String proxyClassName, Object inputData) throws UtilModelException.ProxyExecException {
		Object theResult = null;
		ModelProxy proxy = null;
		// A new proxy instance is created for every call. The class must extend ModelProxy and
		// have a public no-argument constructor.
		try {
			// Get constructor and instantiate object
			Class proxyClass = Class.forName(proxyClassName);
			Constructor proxyCtr = proxyClass.getConstructor();
			proxy = (ModelProxy) proxyCtr.newInstance();
		} catch (ClassNotFoundException classNotFound) {
		} // really a fatal error!!!
		catch (NoSuchMethodException noMethod) {
		} // really a fatal error!!!
		catch (InvocationTargetException notAClass) {
		} // constructor threw an exception
		catch (InstantiationException cannotInstantiate) {
		} // Not defined as a concrete class?!?!?
		catch (IllegalAccessException illegalAccess) {
		} // Illegal access !!!
		catch (ClassCastException wrongClassInXML) {
		} // wrong class name!!!
		// Every reflective failure above leaves proxy null and ends here, so callers get one
		// ProxyExecException that names the class but not the cause. Exceptions from getInfo pass
		// through unwrapped.
		if (proxy == null)
			throw new UtilModelException.ProxyExecException("Unable to create proxy " + proxyClassName);
		// Execute the call
		theResult = proxy.getInfo(inputData);
		return theResult;
	}

	// --- Methods
	/**
	 * Entry point for the proxy class. The input is an object that allows
	 * Ambiguous specification of the search target (not use yet) The object
	 * return represent result of the search in an opaque fashion
	 */
	abstract public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException;
}
