/*
 * Adapts the generic enum column base to MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.
 * The enum object is handed to the base class on append, insert and set. On read, the stored base
 * value is cast to an Integer and used as a position in the enum's getAll() array. Label count and
 * labels also come from that array, so constants added through extendWith show up here.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Column of HTTP Transfer-Encoding values.
 * 
 */
public class MatchCondition_HTTP_Inspection_Transfer_Encoding_TypeColumn extends com.cisco.nm.uid.base.EnumColumnBD {
	public MatchCondition_HTTP_Inspection_Transfer_Encoding_Type appVal(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type v) {
		g$appBaseVal_FromImpl(v);
		return v;
	}
	public MatchCondition_HTTP_Inspection_Transfer_Encoding_Type addVal(int row, MatchCondition_HTTP_Inspection_Transfer_Encoding_Type v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
	}
	public MatchCondition_HTTP_Inspection_Transfer_Encoding_Type removeVal(int row) {
		// Read before baseRemoveVal so the removed constant can be returned to the caller.
		MatchCondition_HTTP_Inspection_Transfer_Encoding_Type ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}
	public MatchCondition_HTTP_Inspection_Transfer_Encoding_Type setVal(int row, MatchCondition_HTTP_Inspection_Transfer_Encoding_Type v) {
		// The current value is fetched before the base setter overwrites it, which lets setVal
		// return the replaced constant.
		MatchCondition_HTTP_Inspection_Transfer_Encoding_Type ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}
	public MatchCondition_HTTP_Inspection_Transfer_Encoding_Type getVal(int row) {
		// A stored index of 3 gives gzip; a null stored value or an index past the last constant
		// gives null.
		return MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.lookupIndex((Integer)baseGetVal(row));
	}
	public int g$getNumberOfLabels() {
		return MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.getAll().length;
	}
	public String g$getLabel(int i) {
		// Uses getLabel, not the description; an i outside 0..g$getNumberOfLabels()-1 throws.
		return MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.getAll()[i].getLabel();
	}

/***********************************************************************************
 * Creates a column using the given alias. 
 * @param alias the alias
 * @return MatchCondition_HTTP_Inspection_Transfer_Encoding_TypeColumn a new column
 **********************************************************************************/
	public static MatchCondition_HTTP_Inspection_Transfer_Encoding_TypeColumn create(String alias) {
		MatchCondition_HTTP_Inspection_Transfer_Encoding_TypeColumn c = new MatchCondition_HTTP_Inspection_Transfer_Encoding_TypeColumn();
		c.setAlias(alias);
		return c;
	}
}
