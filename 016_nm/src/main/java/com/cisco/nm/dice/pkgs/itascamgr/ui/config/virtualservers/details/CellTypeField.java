/*
 * One CellType value inside a structure, held by the base as an index and resolved through
 * lookupIndex. Its choice texts are descriptions, which are the same as the labels for the
 * built-in kinds.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

/**
 * The field of a structure having an ASN1 enumerated type <code>CellType</code>.
 */
public class CellTypeField extends com.cisco.nm.uid.base.EnumFieldBD {
	
	public final CellType setVal(CellType v) {
		CellType ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}
	public final CellType getVal() {
		return CellType.lookupIndex(g$getIndex());
	}

	public final java.lang.String getStringVal() {
		CellType v = getVal();
		return (v == null) ? null : v.toString();
	}

	public final int g$getNumberOfLabels() { return CellType.getAll().length; }
	
	/**
	 * i must lie within the length of getAll, or the array access throws.
	 */
	public final java.lang.String g$getLabel(int i) { return CellType.getAll()[i].getDescr(); }
	
	public static CellTypeField create(String alias, CellType value) {
		CellTypeField f = new CellTypeField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}
}
