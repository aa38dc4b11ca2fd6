/*
 * Typed column of CLI response categories over an enum column base. Values go in as category
 * objects and come back by turning the stored Integer into a category through its position in
 * CliResponseCategory.getAll(), so a null or out-of-range entry reads as null. The setters and
 * removeVal return the value held before the change.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.uid.base.EnumColumnBD;

//---------------------------------------------------------------------------

/**
 * BASE class for columns of enumeration CLI response categories.
 **/
public class CliResponseCategoryColumn extends EnumColumnBD {

	// public methods
	// ..............

	public CliResponseCategory appVal(CliResponseCategory v) {
		g$appBaseVal_FromImpl(v);
		return v;
	}

	public CliResponseCategory addVal(int row, CliResponseCategory v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
	}

	public CliResponseCategory removeVal(int row) {
		CliResponseCategory ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	public CliResponseCategory setVal(int row, CliResponseCategory v) {
		CliResponseCategory ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}

	public CliResponseCategory getVal(int row) {
		return CliResponseCategory.lookupIndex((Integer) baseGetVal(row));
	}

	// UBF private methods
	// ...................

	public int g$getNumberOfLabels() {
		return CliResponseCategory.getAll().length;
	}

	public String g$getLabel(int i) {
		// Column choices show each category's label, whereas the field class shows the
		// description.
		return CliResponseCategory.getAll()[i].getLabel();
	}

	// public static methods
	// .....................

	public static CliResponseCategoryColumn create(String alias) {
		CliResponseCategoryColumn c = new CliResponseCategoryColumn();
		c.setAlias(alias);
		return c;
	}

}
