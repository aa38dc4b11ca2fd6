/*
 * Holds one string field value, and the setter returns the value it replaces. getVal and
 * getStringVal both apply the empty-string substitution for an unset value.
 */
package com.cisco.nm.uid.base;

public class StringFieldBD extends FieldBD
{
	String _value = null;
public String getKindName() { return "StringField"; }

public String setVal(String v) { 
  String ov = _value;
  _value = v;
  return ov; 
}

// an unset value reads as an empty string when option bit 0x1000 is set
public String getVal() {
	if ((_value == null) && ((_option & 0x1000L) > 0L))
		return "";

  return _value;
}

  public String getStringVal() { 
	// Shares getVal's result, so option bit 0x1000 affects the display text in the same way.
	return getVal();
  }
  
	public static final Class _Class = (StringFieldBD.classCache == null) ? (StringFieldBD.classCache = classForName("com.cisco.nm.uid.base.StringFieldBD")) : StringFieldBD.classCache;
	static Class classCache;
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
