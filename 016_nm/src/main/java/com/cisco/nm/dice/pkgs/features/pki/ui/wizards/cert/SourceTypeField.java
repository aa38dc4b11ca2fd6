/*
 * Wraps the SourceType enumeration as a UI enum field: the base field stores an index, which
 * getVal maps back through SourceType.lookupIndex, and the labels are the descriptions of
 * SourceType.getAll() in the same order.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.uid.base.EnumFieldBD;

public class SourceTypeField extends EnumFieldBD {
	
	public final SourceType setVal(SourceType v) {
		// The old value is read before the overwrite so that setVal can return it to the caller.
		SourceType ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}
	
	public final SourceType getVal() {
		return SourceType.lookupIndex(g$getIndex());
	}
	
	public final String getStringVal() {
		SourceType v = getVal();
		return (v == null) ? null : v.toString();
	}
	
	public final int g$getNumberOfLabels() {
		return (SourceType.getAll()).length;
	}
	
	public final String g$getLabel(int i) {
		return (SourceType.getAll())[i].getDescr();
	}
	
	public static SourceTypeField create(String alias, SourceType value) {
		SourceTypeField f = new SourceTypeField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}
}
