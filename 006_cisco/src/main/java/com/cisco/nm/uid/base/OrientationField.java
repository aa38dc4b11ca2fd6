/*
 * Typed single field holding one Orientation over EnumFieldBD. The base keeps an index that getVal
 * maps through Orientation.lookupIndex, so getStringVal returns null when no valid choice is set.
 */
package com.cisco.nm.uid.base;

public class OrientationField extends EnumFieldBD {

    public final Orientation setVal(Orientation val) {
	// The old value is read before writing so it can be returned.
	Orientation old = getVal();
	g$setBaseVal_FromImpl(val);
	return  old;
    }

    public final Orientation getVal() {
	return Orientation.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
	Orientation v = getVal();
	return (v == null)?  null : v.toString();
    }

    public final int g$getNumberOfLabels() {
	return Orientation.getAll().length;
    }

    public final String g$getLabel(int i) {
	return Orientation.getAll()[i].getDescr();
    }

    /**
     * Creates an instance of OrientationField
     */
    public static OrientationField create(String label, Orientation newVal) {
	OrientationField f = new OrientationField();
	f.setAlias(label);
	f.setVal(newVal);
	return f;
    }

}
