package com.cisco.nm.uid.base;

/**
 * This class provides enumeration fields for class Column. 
 * Field values are of enumeration type ColumnOption. 
 */
public class ColumnOptionField extends EnumFieldBD {

	/**
	 * set column properties
	 * @param v is the value of the field
	 * @return old value
	 */
	public final ColumnOption setVal(ColumnOption v) {
		// Captured first so the previous value can be returned.
		ColumnOption ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}
	/**
	 * get column properties
	 * @return value of the field 
	 */
	public final ColumnOption getVal() { return ColumnOption.lookupIndex(g$getIndex()); }
	/**
	 * get column properties as string
	 * @return column properties as string
	 */

	public final String getStringVal() {
		ColumnOption v = getVal();
		// Null when the field holds no valid ordinal.
		return (v == null)? null : v.toString();
	}

	public final int g$getNumberOfLabels() { return ColumnOption.getAll().length; }
	/**
	 * Uses the description, not the label as ColumnOptionColumn does.
	 */
	public final String g$getLabel(int i) { return ColumnOption.getAll()[i].getDescr(); }

	public static ColumnOptionField create(String alias, ColumnOption value) {
		ColumnOptionField f = new ColumnOptionField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}
}
