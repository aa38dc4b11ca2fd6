/*
 * Inherits all value handling from StringFieldBD, including getKindName, which still returns
 * "StringField", and adds only its own cached _Class.
 */
package com.cisco.nm.uid.base;

public class PasswordFieldBD extends StringFieldBD 
{
	static Class classForName(String className)
	{
		Class result = null;
		try {
			result = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return result;
	}
	static Class classCache;
	public static final Class _Class = (classCache == null) ? (classCache = PasswordFieldBD.classForName("com.cisco.nm.uid.base.PasswordFieldBD")) : classCache;
}
