/*
 * Describes a list field holding its items, its selected items and a visible row count. Single or
 * multi selection is flagged as option bits.
 */
package com.cisco.nm.uid.base;

public class ListBD extends FieldBD
{
	public String [] _items;
	public String [] _selectedItems;
	public int _size = 1;
public String getKindName() { return "List"; }
public void setSize(int size) {
   // Values of 1 or less are ignored, so the previous count stays, and it starts at 1.
   if (size > 1)
     _size = size;
}

public int getVisibleRow() { return _size; }	

public String getStringVal() {
	String retVal = "";
	for(int i=0; i<_selectedItems.length; i++)
	{
		// Selections are joined with no separator, so {"a","b"} reads "ab".
		retVal += _selectedItems[i];
	}
	return retVal;
}
	public static final long OPTION_singleSelect = 0x1000L;
	public static final long OPTION_multiSelect = 0x2000L;
static Class classCache;
public static final Class _Class = (classCache == null) ? (classCache = classForName("com.cisco.nm.uid.base.ListBD")) : classCache;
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
