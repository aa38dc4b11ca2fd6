/*
 * Holds a single long field value, and the setter returns the value it replaces. Min and max are
 * kept as decimal strings, defaulting to -65535 and 65535.
 */
package com.cisco.nm.uid.base;

public class LongFieldBD extends FieldBD
{
	long _value;
public String _min = "-65535";
public String _max = "65535";
private static final String INT_MIN_RANGE = "-65535";
private static final String INT_MAX_RANGE = "65535";
public String getKindName() { return "LongField"; }

public long setVal(long v) { 
  long ov = _value;
  _value = v;
  return ov; 
}

public long getVal() { 
 return _value;
}

public String getStringVal() { 
	return Long.toString(_value);
}
public void setMax ( int max ) { 
  _max = Integer.toString(max);
}
public int getMax() { 
 // Parses the stored string, so _max must hold a decimal in int range.
 return Integer.parseInt(_max);
}
public void setMin ( int min ) { 
  _min = Integer.toString(min);
}
public int getMin() { 
 return Integer.parseInt(_min);
}


}
