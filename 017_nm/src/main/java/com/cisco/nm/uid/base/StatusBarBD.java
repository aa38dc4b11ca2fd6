/*
 * Holds the text shown by a status bar component, which starts as null.
 */
package com.cisco.nm.uid.base;

/**
* Status Bar Component class.
*/
public class StatusBarBD extends ComponentBD
{

	public String _value = null;	

public String getKindName() { return "StatusBar"; }

/**
 * Swaps in the new text and returns the previous one, which is null on the first call.
 */
public String setVal(String v) {
  String ov = _value;
  _value = v;
  return ov;
}

public String getVal() {
  return _value;
}

static Class classCache;
/**
 * Resolved once at class initialization, and a missing class is rethrown as NoClassDefFoundError.
 */
public static final Class _Class = (classCache == null) ? (classCache = classForName("com.cisco.nm.uid.base.StatusBarBD")) : classCache;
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
}
