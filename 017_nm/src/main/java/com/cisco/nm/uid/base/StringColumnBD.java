/*
 * Stores a string column by row in the inherited _valueVec. It also keeps a separate scalar value
 * and an iterator of collection values that is only stored and returned.
 */
package com.cisco.nm.uid.base;

import java.util.Iterator;

public class StringColumnBD extends ColumnBD
{ 
	public String value;
	public Iterator colValue;
	public String getKindName() { return "StringColumn"; }


	public String appVal(String v) {
		  _valueVec.addElement(v);
		    return v;

	}

	public String setVal(int row, String v) {
		  // Rows past the end are padded with null slots, and the replaced string, possibly null,
		  // is returned.
		  if (row >= _valueVec.size()) _valueVec.setSize(row+1);
		  return (String)_valueVec.set(row, v);
	}
	
	public String getVal(int row) {
		  // Reading a row at or beyond the vector size throws ArrayIndexOutOfBoundsException.
		  return (String)_valueVec.elementAt(row);
	}
	public String getVal() { 
		  return value;
		}

	public void setVal(String val) {  
	  value = val;
	}
	
	public String getStringVal(int row) {
		String returnValue = quotedStringVal(getVal(row));
		// A null formatted value becomes a single space rather than an empty string.
		if (returnValue == null)
			returnValue = " ";
		return returnValue;
	}
	public Iterator getCollectionVal() {
		return colValue;
	}
	
	public void setCollectionVal(Iterator val){
		colValue = val;
	}

	
	
	public static final Class _Class = (StringColumnBD.classCache == null) ? (StringColumnBD.classCache = classForName("com.cisco.nm.uid.base.StringColumnBD")) : StringColumnBD.classCache;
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
