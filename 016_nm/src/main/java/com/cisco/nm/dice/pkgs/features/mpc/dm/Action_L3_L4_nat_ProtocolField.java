/*
 * Holds one Action_L3_L4_nat_Protocol value on top of an enum field base, reading it back by
 * mapping the stored index through lookupIndex; create sets the alias, then the initial value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class Action_L3_L4_nat_ProtocolField extends EnumFieldBD {
	public final Action_L3_L4_nat_Protocol setVal(Action_L3_L4_nat_Protocol v) {
		// Fetched first so the replaced value can be returned.
		Action_L3_L4_nat_Protocol ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}

	public final Action_L3_L4_nat_Protocol getVal() {
		return Action_L3_L4_nat_Protocol
		        .lookupIndex(g$getIndex());
	}

	public final String getStringVal() {
		Action_L3_L4_nat_Protocol v = getVal();
		return (v == null) ? null : v.toString();
	}

	public final int g$getNumberOfLabels() {
		return Action_L3_L4_nat_Protocol.getAll().length;
	}

	public final String g$getLabel(int i) {
		// Unlike the column, which lists labels, this returns each entry's description.
		return Action_L3_L4_nat_Protocol.getAll()[i].getDescr();
	}

	public static Action_L3_L4_nat_ProtocolField create(String alias,
	        Action_L3_L4_nat_Protocol value) {
		Action_L3_L4_nat_ProtocolField field = new Action_L3_L4_nat_ProtocolField();
		field.setAlias(alias);
		field.setVal(value);
		return field;
	}

}
