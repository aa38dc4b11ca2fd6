/*
 * Binds a form field to the StpMode enumeration, storing a position in StpMode's array and reading
 * it back through lookupIndex, so a missing or out-of-range index yields a null value.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class StpModeField extends EnumFieldBD {
    final public StpMode setVal(StpMode v) {
	StpMode ov = getVal();
	g$setBaseVal_FromImpl(v);
	return ov;
    }

    final public StpMode getVal() {
	return StpMode.lookupIndex(g$getIndex());
    }

    final public String getStringVal() {
	StpMode v = getVal();
	return (v == null ? null : (v.toString()));
    }

    final public int g$getNumberOfLabels() {
	return StpMode.getAll().length;
    }

    /**
     * Shows the description, so position 2 reads "Rapid-PVST" rather than "RAPIDPVST".
     */
    final public String g$getLabel(int i) {
	return StpMode.getAll()[i].getDescr();
    }

    public static StpModeField create(String alias, StpMode val) {
	StpModeField p = new StpModeField();
	p.setAlias(alias);
	p.setVal(val);
	return p;
    }
}
