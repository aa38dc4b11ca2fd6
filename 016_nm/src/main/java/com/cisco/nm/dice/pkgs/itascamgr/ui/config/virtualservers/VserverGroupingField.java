/*
 * Single structure field holding one VserverGrouping, read back from the base index through
 * lookupIndex. Its choices show each constant's description, whereas the column shows labels.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers;

/**
 * The field of a structure having an ASN1 enumerated type <code>VserverGrouping</code>.
 */
public class VserverGroupingField extends com.cisco.nm.uid.base.EnumFieldBD {
	
	public final VserverGrouping setVal(VserverGrouping v) {
		VserverGrouping ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}
	public final VserverGrouping getVal() {
		return VserverGrouping.lookupIndex(g$getIndex());
	}

	/**
	 * Null when the stored index maps to no constant.
	 */
	public final java.lang.String getStringVal() {
		VserverGrouping v = getVal();
		return (v == null) ? null : v.toString();
	}

	public final int g$getNumberOfLabels() { return VserverGrouping.getAll().length; }
	
	public final java.lang.String g$getLabel(int i) { return VserverGrouping.getAll()[i].getDescr(); }
	
	/**
	 * The old value that setVal returns is discarded here.
	 */
	public static VserverGroupingField create(String alias, VserverGrouping value) {
		VserverGroupingField f = new VserverGroupingField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}
}
