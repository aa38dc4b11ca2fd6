package com.cisco.nm.uid.base;

import com.cisco.nm.uid.dapi.IntegerField;

/**
 * Class used to describe an int value relevant to a Widget Component in a dialog window.
 * 
 */
public class IntegerFieldBD extends FieldBD implements IntegerField 
{
	public int _width;
	public String _min = "-65535";
public String _max = "65535";
private static final String INT_MIN_RANGE = "-65535";
private static final String INT_MAX_RANGE = "65535";
public String getKindName() { return "IntField"; }

public int setVal(int v) { 
  int ov = _value;
  _value = v;
  return ov;
}

public int getVal() { 
 return _value;
}

// zero is shown as an empty string unless option bit 0x800 is set
public String getStringVal() { 
	// Example: 0 gives "" unless bit 0x800 is set, in which case it gives "0". 7 always gives "7".
	if (_value == 0 && (_option & 0x800L) == 0L) {
		return "";
  	}
  		return Integer.toString(_value);
}
/**
 * Bounds are stored as decimal strings and parsed on each read, defaulting to -65535..65535.
 * setVal does not enforce them.
 */
public void setMax ( int max ) { 
  _max = Integer.toString(max);
}
public int getMax() { 
 return Integer.parseInt(_max);
}
public void setMin ( int min ) { 
  _min = Integer.toString(min);
}
public int getMin() { 
 return Integer.parseInt(_min);
}

static Class classCache;
public static final Class _Class = (classCache == null) ? (classCache = classForName("com.cisco.nm.uid.base.IntegerFieldBD")) : classCache;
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
