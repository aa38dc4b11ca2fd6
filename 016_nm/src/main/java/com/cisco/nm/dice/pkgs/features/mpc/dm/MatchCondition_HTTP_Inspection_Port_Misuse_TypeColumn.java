/*
 * Adapts the generic enum column base to MatchCondition_HTTP_Inspection_Port_Misuse_Type. Writes
 * hand the enum object to the base class. Reads treat the stored base value as an Integer index
 * into that type's getAll() array and turn it back into a constant. The label methods expose the
 * same array to the base class.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Column of HTTP port misuse values.
 * 
 */
public class MatchCondition_HTTP_Inspection_Port_Misuse_TypeColumn extends com.cisco.nm.uid.base.EnumColumnBD {
	public MatchCondition_HTTP_Inspection_Port_Misuse_Type appVal(MatchCondition_HTTP_Inspection_Port_Misuse_Type v) {
		g$appBaseVal_FromImpl(v);
		return v;
	}
	public MatchCondition_HTTP_Inspection_Port_Misuse_Type addVal(int row, MatchCondition_HTTP_Inspection_Port_Misuse_Type v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
	}
	public MatchCondition_HTTP_Inspection_Port_Misuse_Type removeVal(int row) {
		// The value is read before the base removal so that the entry being removed can be
		// returned to the caller.
		MatchCondition_HTTP_Inspection_Port_Misuse_Type ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}
	public MatchCondition_HTTP_Inspection_Port_Misuse_Type setVal(int row, MatchCondition_HTTP_Inspection_Port_Misuse_Type v) {
		// Returns the previous value, which is read before the base setter replaces it.
		MatchCondition_HTTP_Inspection_Port_Misuse_Type ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}
	public MatchCondition_HTTP_Inspection_Port_Misuse_Type getVal(int row) {
		// A null stored value, or an index outside 0..getAll().length-1, makes lookupIndex return
		// null rather than throw.
		return MatchCondition_HTTP_Inspection_Port_Misuse_Type.lookupIndex((Integer)baseGetVal(row));
	}
	public int g$getNumberOfLabels() {
		return MatchCondition_HTTP_Inspection_Port_Misuse_Type.getAll().length;
	}
	public String g$getLabel(int i) {
		// Uses the short label, not the description. i must lie in 0..g$getNumberOfLabels()-1, or
		// the array access throws.
		return MatchCondition_HTTP_Inspection_Port_Misuse_Type.getAll()[i].getLabel();
	}

/***********************************************************************************
 * Creates a column using the given alias. 
 * @param alias the alias
 * @return MatchCondition_HTTP_Inspection_Port_Misuse_TypeColumn a new column
 **********************************************************************************/
	public static MatchCondition_HTTP_Inspection_Port_Misuse_TypeColumn create(String alias) {
		MatchCondition_HTTP_Inspection_Port_Misuse_TypeColumn c = new MatchCondition_HTTP_Inspection_Port_Misuse_TypeColumn();
		c.setAlias(alias);
		return c;
	}
}
