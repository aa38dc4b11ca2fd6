/*
 * Wraps a single Action_L7_Ftp_Appl_Inspection_Mode in an enum field base class, storing it
 * through the base and resolving the stored index back to a constant with lookupIndex. create
 * assigns the alias before the starting value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class Action_L7_Ftp_Appl_Inspection_ModeField extends EnumFieldBD {
	public final Action_L7_Ftp_Appl_Inspection_Mode setVal(Action_L7_Ftp_Appl_Inspection_Mode v) {
		// Fetched before the write so the old mode can be returned.
		Action_L7_Ftp_Appl_Inspection_Mode ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}

	public final Action_L7_Ftp_Appl_Inspection_Mode getVal() {
		return Action_L7_Ftp_Appl_Inspection_Mode
		        .lookupIndex(g$getIndex());
	}

	public final String getStringVal() {
		Action_L7_Ftp_Appl_Inspection_Mode v = getVal();
		// Null when no valid index is stored.
		return (v == null) ? null : v.toString();
	}

	public final int g$getNumberOfLabels() {
		return Action_L7_Ftp_Appl_Inspection_Mode.getAll().length;
	}

	public final String g$getLabel(int i) {
		// Returns descriptions, whereas the column's g$getLabel returns labels.
		return Action_L7_Ftp_Appl_Inspection_Mode.getAll()[i].getDescr();
	}

	public static Action_L7_Ftp_Appl_Inspection_ModeField create(String alias,
	        Action_L7_Ftp_Appl_Inspection_Mode value) {
		Action_L7_Ftp_Appl_Inspection_ModeField field = new Action_L7_Ftp_Appl_Inspection_ModeField();
		field.setAlias(alias);
		field.setVal(value);
		return field;
	}

}
