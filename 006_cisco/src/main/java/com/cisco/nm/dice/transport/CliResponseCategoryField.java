/*
 * Typed single-value field of CLI response categories; the current value is resolved from the base
 * field's index into CliResponseCategory.getAll(), so an unset or out-of-range index yields null.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.uid.base.EnumFieldBD;

//---------------------------------------------------------------------------

/**
 * BASE class for fields of enumeration CLI response categories.
 **/
public class CliResponseCategoryField extends EnumFieldBD {

	// public methods
	// ..............

	public final CliResponseCategory setVal(CliResponseCategory v) {
		CliResponseCategory ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}

	public final CliResponseCategory getVal() {
		return CliResponseCategory.lookupIndex(g$getIndex());
	}

	public final String getStringVal() {
		CliResponseCategory v = getVal();
		// Returns null rather than a string when no category is set.
		return v == null ? null : v.toString();
	}

	// UBF private methods
	// ...................

	public final int g$getNumberOfLabels() {
		return CliResponseCategory.getAll().length;
	}

	public final String g$getLabel(int i) {
		// Uses the description, not the label, as each choice's text.
		return CliResponseCategory.getAll()[i].getDescr();
	}

	// public static methods
	// .....................

	public static CliResponseCategoryField create(String alias, CliResponseCategory value) {
		CliResponseCategoryField f = new CliResponseCategoryField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}

}
