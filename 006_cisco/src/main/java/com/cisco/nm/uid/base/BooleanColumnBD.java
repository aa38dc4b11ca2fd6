/*
 * Column of boolean cells stored as Boolean objects in _valueVec; boolVal turns anything that is
 * not a Boolean, including null, into false.
 */
package com.cisco.nm.uid.base;

public class BooleanColumnBD extends ColumnBD {

    private static boolean boolVal(Object o) { 
	return o instanceof Boolean ? ((Boolean) o).booleanValue() : false;
    }

    public boolean appVal(boolean v)           { return boolVal(baseAppVal(new Boolean(v))); }
    public boolean addVal(int row, boolean v)  { return boolVal(baseAddVal(row, new Boolean(v))); }
    public boolean removeVal(int row)          { return boolVal(baseRemoveVal(row)); } 

    /**
     * Grows the vector with null cells when row is past the end, so setting row 5 on an empty
     * column makes it six long and returns false as the old value.
     */
    public boolean setVal(int row, boolean v) {
	if (row >= _valueVec.size()) {
	    _valueVec.setSize(row + 1);
	} 
	return boolVal(_valueVec.set(row, new Boolean(v)));
    }

    public boolean getVal(int row) { return boolVal(_valueVec.elementAt(row)); }
    public String getStringVal(int row)  {return getVal(row) ? "true" : "false"; }

    /**
     * Null sorts before everything, and a true cell counts as less than any non-null cell, so true
     * rows sort ahead of false ones.
     */
    protected boolean isLess(Object o1, Object o2) {
	if (o1 == null) {
	    return true;
	} else if (o2 == null) {
	    return false;
	} else {
	    return ((Boolean) o1).booleanValue();
	}
    }
}
