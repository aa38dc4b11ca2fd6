/*
 * Single-value counterpart of the column class. The stored index is resolved through lookupIndex,
 * and the choices offered come from the enum's current getAll() array.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MatchCondition_L7_HTTP_Appl_Inspection_url_ModeField extends EnumFieldBD {
    public final MatchCondition_L7_HTTP_Appl_Inspection_url_Mode setVal(MatchCondition_L7_HTTP_Appl_Inspection_url_Mode v) {
        // The previous value is captured first so that it can be returned after the write.
        MatchCondition_L7_HTTP_Appl_Inspection_url_Mode ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final MatchCondition_L7_HTTP_Appl_Inspection_url_Mode getVal() { return MatchCondition_L7_HTTP_Appl_Inspection_url_Mode.lookupIndex(g$getIndex()); }
    public final String getStringVal() {
        MatchCondition_L7_HTTP_Appl_Inspection_url_Mode v = getVal();
        // Returns null when no index is set or the index falls outside the current array.
        return (v == null) ? null : v.toString();
    }
    public final int g$getNumberOfLabels() { return MatchCondition_L7_HTTP_Appl_Inspection_url_Mode.getAll().length; }
    /**
     * Offers each constant's descr as its display label.
     */
    public final String g$getLabel(int i) { return MatchCondition_L7_HTTP_Appl_Inspection_url_Mode.getAll()[i].getDescr(); }

	public static MatchCondition_L7_HTTP_Appl_Inspection_url_ModeField create(String alias, MatchCondition_L7_HTTP_Appl_Inspection_url_Mode value) {
        MatchCondition_L7_HTTP_Appl_Inspection_url_ModeField f = new MatchCondition_L7_HTTP_Appl_Inspection_url_ModeField();
		f.setAlias(alias);
		// The initial value goes through setVal, so a null value is passed straight to the base
		// setter.
		f.setVal(value);
		return f;
	}

}
