/*
 * Creates a ParamsGenerator from a class name by reflection. The one-argument form uses this
 * factory's own class loader, and any failure is rethrown as ParamsGeneratorException.
 */
package com.cisco.nm.workflow.unit;

public class ParamsGeneratorFactory {
	public static ParamsGenerator newInstance(String className) throws ParamsGeneratorException
	{
		return newInstance(ParamsGeneratorFactory.class.getClassLoader(), className);
	}
	
	public static ParamsGenerator newInstance(ClassLoader classLoader, String className) throws ParamsGeneratorException
	{
		ParamsGenerator paramsGenerator = null; 
		try {
			// The class needs an accessible no-argument constructor. A class that loads but does
			// not implement ParamsGenerator fails the cast, and the Throwable catch wraps that
			// failure too.
			paramsGenerator = (ParamsGenerator) classLoader.loadClass(className).newInstance();
		} catch (Throwable ex) {
			throw new ParamsGeneratorException("Unable to create params generator class: " + ex.getMessage(), ex);
		} 
		
		return paramsGenerator;
	}	
	
	// No public constructor
	private ParamsGeneratorFactory() {}
}
