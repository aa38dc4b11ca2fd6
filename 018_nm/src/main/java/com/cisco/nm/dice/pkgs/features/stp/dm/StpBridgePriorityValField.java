/*
 * Binds a form field to the StpBridgePriorityVal enumeration: the inherited base keeps an index,
 * getVal maps that index back to a constant by its position, and the label methods list every
 * constant's description for display.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class StpBridgePriorityValField extends EnumFieldBD {
    final public StpBridgePriorityVal setVal(StpBridgePriorityVal v) {
	StpBridgePriorityVal ov = getVal();
	g$setBaseVal_FromImpl(v);
	return ov;
    }

    final public StpBridgePriorityVal getVal() {
	return StpBridgePriorityVal.lookupIndex(g$getIndex());
    }

    final public String getStringVal() {
	StpBridgePriorityVal v = getVal();
	return (v == null ? null : (v.toString()));
    }

    final public int g$getNumberOfLabels() {
	return StpBridgePriorityVal.getAll().length;
    }

    /**
     * Returns the description, not the label, of the constant at position i; an i outside 0 to
     * length-1 throws.
     */
    final public String g$getLabel(int i) {
	return StpBridgePriorityVal.getAll()[i].getDescr();
    }

    public static StpBridgePriorityValField create(String alias, StpBridgePriorityVal val) {
	StpBridgePriorityValField p = new StpBridgePriorityValField();
	p.setAlias(alias);
	p.setVal(val);
	return p;
    }
}
