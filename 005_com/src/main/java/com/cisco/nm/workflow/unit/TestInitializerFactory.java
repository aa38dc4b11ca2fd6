/*
 * Creates a TestInitializer from a class name by reflection. The one-argument form uses this
 * factory's own class loader, and any failure is rethrown as TestInitializerException.
 */
package com.cisco.nm.workflow.unit;

public class TestInitializerFactory {
	public static TestInitializer newInstance(String className) throws TestInitializerException
	{
		return newInstance(TestInitializerFactory.class.getClassLoader(), className);
	}
	
	public static TestInitializer newInstance(ClassLoader classLoader, String className) throws TestInitializerException
	{
		TestInitializer testInitializer = null; 
		try {
			// The class needs an accessible no-argument constructor. A loaded class that is not a
			// TestInitializer fails the cast, and the Throwable catch wraps that failure as well.
			testInitializer = (TestInitializer) classLoader.loadClass(className).newInstance();
		} catch (Throwable ex) {
			throw new TestInitializerException("Unable to create test initializer class: " + ex.getMessage(), ex);
		} 
		
		return testInitializer;
	}	
	
	// No public constructor
	private TestInitializerFactory() {}
}
