/*
 * Stores one int column of a table as Integer objects in the inherited _valueVec, addressed by
 * row. It also keeps a separate scalar value and min/max bounds held as decimal strings.
 */
package com.cisco.nm.uid.base;

public class IntegerColumnBD extends ColumnBD
{
	int value = 0;
	int _width;
	public String _min = "-65535";
public String _max = "65535";
private static final String INT_MIN_RANGE = "-65535";
private static final String INT_MAX_RANGE = "65535";
	public String getKindName() { return "IntegerColumn"; }

public int appVal(int v) { 
  _valueVec.addElement(new Integer(v)); 
  return v;
}

public int setVal(int row, int v) {
  // Writing past the end first grows the vector with null slots, e.g. with 2 rows, setVal(4, 7)
  // leaves rows 2 and 3 null.
  if (row >= _valueVec.size()) _valueVec.setSize(row+1);
  Object o = _valueVec.set(row, new Integer(v));
  // A null previous slot yields 0, so a return of 0 does not tell an empty row from a stored zero.
  if (o != null) return ((Integer)o).intValue();
  return 0;
}

public int getVal(int row) {
  return ((Integer)_valueVec.elementAt(row)).intValue();
}

public String getStringVal(int row) { 
	try {
		  // Rows beyond the end and null slots both read as null, and any other exception is
		  // printed and becomes "N/A".
		  if(row >= _valueVec.size()) 
			  return null;
		  
		  Object o = _valueVec.elementAt(row);
		  if(o != null)
			  return _valueVec.elementAt(row).toString();
		  else
			  return null;
	} 
	catch(Exception e)
	{
		e.printStackTrace();
		return "N/A";
	}
 }

public int getVal() { 
  return value;
}

public void setVal(int val) { 
  value = val;
}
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
public static final Class _Class = (classCache == null) ? (classCache = classForName("com.cisco.nm.uid.base.IntegerColumnBD")) : classCache;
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
