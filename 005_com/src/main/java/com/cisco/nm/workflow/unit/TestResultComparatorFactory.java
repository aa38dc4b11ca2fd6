/*
 * Creates a TestResultComparator from a class name by reflection. The one-argument form uses this
 * factory's own class loader, and every load, instantiation or cast failure is rethrown as
 * TestResultComparatorException.
 */
package com.cisco.nm.workflow.unit;

public class TestResultComparatorFactory {
	public static TestResultComparator newInstance(String className) throws TestResultComparatorException
	{
		return newInstance(TestResultComparatorFactory.class.getClassLoader(), className);
	}
	
	public static TestResultComparator newInstance(ClassLoader classLoader, String className) throws TestResultComparatorException
	{
		TestResultComparator testResultComparator = null; 
		try {
			// The class needs an accessible no-argument constructor. A loaded class that is not a
			// TestResultComparator fails the cast, and the Throwable catch wraps that failure.
			testResultComparator = (TestResultComparator) classLoader.loadClass(className).newInstance();
		} catch (Throwable ex) {
			throw new TestResultComparatorException("Unable to create test result comparator class: " + ex.getMessage(), ex);
		} 
		
		return testResultComparator;
	}	
	
	/// No public constructor
	private TestResultComparatorFactory() {}
}
