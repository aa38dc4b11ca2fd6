/*
 * Adapts a generic enum table column to Action_L3_L4_nat_Protocol. Writes pass the constant to the
 * base class. Reads turn the stored Integer back into a constant through lookupIndex, so the
 * stored number is a position in getAll().
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class Action_L3_L4_nat_ProtocolColumn extends EnumColumnBD {
	public Action_L3_L4_nat_Protocol appVal(Action_L3_L4_nat_Protocol v) {
		g$appBaseVal_FromImpl(v);
		return v;
	}

	public Action_L3_L4_nat_Protocol addVal(int row, Action_L3_L4_nat_Protocol v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
	}

	public Action_L3_L4_nat_Protocol removeVal(int row) {
		// Read before removal so the previous entry can be returned.
		Action_L3_L4_nat_Protocol ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	public Action_L3_L4_nat_Protocol setVal(int row, Action_L3_L4_nat_Protocol v) {
		Action_L3_L4_nat_Protocol ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}

	/**
	 * A null, negative or out-of-range stored index gives null rather than an exception.
	 */
	public Action_L3_L4_nat_Protocol getVal(int row) {
		return Action_L3_L4_nat_Protocol
		        .lookupIndex((Integer) baseGetVal(row));
	}

	public int g$getNumberOfLabels() {
		return Action_L3_L4_nat_Protocol.getAll().length;
	}

	/**
	 * Returns labels; an i outside 0 to g$getNumberOfLabels()-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String g$getLabel(int i) {
		return Action_L3_L4_nat_Protocol.getAll()[i].getLabel();
	}

	public static Action_L3_L4_nat_ProtocolColumn create(String alias) {
		Action_L3_L4_nat_ProtocolColumn column = new Action_L3_L4_nat_ProtocolColumn();
		column.setAlias(alias);
		return column;
	}
}
