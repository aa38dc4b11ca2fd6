/*
 * Binds a generic enum table column to Action_L7_Ftp_Appl_Inspection_Mode. Rows store an Integer
 * that getVal treats as a position in getAll() and resolves through lookupIndex, while writes hand
 * the constant to the base class. removeVal and setVal return the value the row held before.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class Action_L7_Ftp_Appl_Inspection_ModeColumn extends EnumColumnBD {
	public Action_L7_Ftp_Appl_Inspection_Mode appVal(Action_L7_Ftp_Appl_Inspection_Mode v) {
		g$appBaseVal_FromImpl(v);
		return v;
	}

	public Action_L7_Ftp_Appl_Inspection_Mode addVal(int row, Action_L7_Ftp_Appl_Inspection_Mode v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
	}

	public Action_L7_Ftp_Appl_Inspection_Mode removeVal(int row) {
		// Taken before the row is removed, because the row can't be read afterwards.
		Action_L7_Ftp_Appl_Inspection_Mode ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	public Action_L7_Ftp_Appl_Inspection_Mode setVal(int row, Action_L7_Ftp_Appl_Inspection_Mode v) {
		// Read before overwriting so the caller gets the replaced mode back.
		Action_L7_Ftp_Appl_Inspection_Mode ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}

	public Action_L7_Ftp_Appl_Inspection_Mode getVal(int row) {
		// A null, negative or out-of-range stored number gives null instead of throwing.
		return Action_L7_Ftp_Appl_Inspection_Mode
		        .lookupIndex((Integer) baseGetVal(row));
	}

	public int g$getNumberOfLabels() {
		return Action_L7_Ftp_Appl_Inspection_Mode.getAll().length;
	}

	public String g$getLabel(int i) {
		// Lists labels; i must lie in 0 to g$getNumberOfLabels()-1 or the array access throws.
		return Action_L7_Ftp_Appl_Inspection_Mode.getAll()[i].getLabel();
	}

	public static Action_L7_Ftp_Appl_Inspection_ModeColumn create(String alias) {
		Action_L7_Ftp_Appl_Inspection_ModeColumn column = new Action_L7_Ftp_Appl_Inspection_ModeColumn();
		column.setAlias(alias);
		return column;
	}
}
