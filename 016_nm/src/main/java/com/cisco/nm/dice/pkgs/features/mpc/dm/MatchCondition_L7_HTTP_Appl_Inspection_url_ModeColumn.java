/*
 * Typed view of a per-row enumeration column. Each row stores an Integer that getVal treats as a
 * position in the enum's getAll() array and resolves through lookupIndex. Writes go through the
 * inherited base setters.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MatchCondition_L7_HTTP_Appl_Inspection_url_ModeColumn extends EnumColumnBD {
    public MatchCondition_L7_HTTP_Appl_Inspection_url_Mode appVal(MatchCondition_L7_HTTP_Appl_Inspection_url_Mode v) {
		g$appBaseVal_FromImpl(v); return v;
	}
    public MatchCondition_L7_HTTP_Appl_Inspection_url_Mode addVal(int row, MatchCondition_L7_HTTP_Appl_Inspection_url_Mode v) {
		g$addBaseVal_FromImpl(row, v); return v;
	}
    public MatchCondition_L7_HTTP_Appl_Inspection_url_Mode removeVal(int row) {
        // The old value is read before removal so that it can be returned to the caller.
        MatchCondition_L7_HTTP_Appl_Inspection_url_Mode ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    public MatchCondition_L7_HTTP_Appl_Inspection_url_Mode setVal(int row, MatchCondition_L7_HTTP_Appl_Inspection_url_Mode v) {
        // Returns the value the row held before the write, or null if it had none.
        MatchCondition_L7_HTTP_Appl_Inspection_url_Mode ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    public MatchCondition_L7_HTTP_Appl_Inspection_url_Mode getVal(int row) { return MatchCondition_L7_HTTP_Appl_Inspection_url_Mode.lookupIndex((Integer)baseGetVal(row)); }
    public int g$getNumberOfLabels() { return MatchCondition_L7_HTTP_Appl_Inspection_url_Mode.getAll().length; }
    /**
     * Lists each constant's label, whereas the Field class lists its descr.
     */
    public String g$getLabel(int i) { return MatchCondition_L7_HTTP_Appl_Inspection_url_Mode.getAll()[i].getLabel(); }

	/**
	 * Factory that builds the column and only sets its alias.
	 */
	public static MatchCondition_L7_HTTP_Appl_Inspection_url_ModeColumn create(String alias) {
        MatchCondition_L7_HTTP_Appl_Inspection_url_ModeColumn c = new MatchCondition_L7_HTTP_Appl_Inspection_url_ModeColumn();
		c.setAlias(alias);
		return c;
	}

}
