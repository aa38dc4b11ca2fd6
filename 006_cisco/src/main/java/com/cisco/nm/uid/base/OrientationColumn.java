/*
 * Typed column of Orientation values over EnumColumnBD. Each cell is read as an Integer index into
 * Orientation.getAll() through lookupIndex, so an index outside 0..length-1 yields null.
 */
package com.cisco.nm.uid.base;

public class OrientationColumn extends EnumColumnBD {

    public Orientation appVal(Orientation val) {
	g$appBaseVal_FromImpl(val);
	return val;
    }

    public Orientation addVal(int index, Orientation val) {
	g$addBaseVal_FromImpl(index, val);
	return val;
    }

    /**
     * Reads the value first so it can still be returned once the cell is gone.
     */
    public Orientation removeVal(int index) {
	Orientation old = getVal(index);
	baseRemoveVal(index);
	return old;
    }

    public Orientation setVal(int index, Orientation newVal) {
	Orientation old = getVal(index);
	g$setBaseVal_FromImpl(index, newVal);
	return  old;
    }

    public Orientation getVal(int index) {
	return Orientation.lookupIndex((Integer) baseGetVal(index));
    }

    public int g$getNumberOfLabels() {
	return Orientation.getAll().length;
    }

    public String g$getLabel(int i) {
	// Uses labels, where OrientationField uses descriptions.
	return Orientation.getAll()[i].getLabel();
    }

    public static OrientationColumn create(String label) {
	OrientationColumn c = new OrientationColumn();
	c.setAlias(label);
	return c;
    }

}
