/*
 * Adapts the generic enum column base to MatchCondition_HTTP_Inspection_Request_Method_Type.
 * Writes pass the enum object to the base class. Reads cast the stored base value to an Integer
 * index and resolve it through lookupIndex. Label count and labels come from the enum's getAll()
 * array, so the column reflects any constants added through extendWith.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Column of HTTP request method values.
 * 
 */
public class MatchCondition_HTTP_Inspection_Request_Method_TypeColumn extends com.cisco.nm.uid.base.EnumColumnBD {
	public MatchCondition_HTTP_Inspection_Request_Method_Type appVal(MatchCondition_HTTP_Inspection_Request_Method_Type v) {
		g$appBaseVal_FromImpl(v);
		return v;
	}
	public MatchCondition_HTTP_Inspection_Request_Method_Type addVal(int row, MatchCondition_HTTP_Inspection_Request_Method_Type v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
	}
	public MatchCondition_HTTP_Inspection_Request_Method_Type removeVal(int row) {
		// The old value is captured before baseRemoveVal so the removed constant can be returned.
		MatchCondition_HTTP_Inspection_Request_Method_Type ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}
	public MatchCondition_HTTP_Inspection_Request_Method_Type setVal(int row, MatchCondition_HTTP_Inspection_Request_Method_Type v) {
		// Captured before the base setter runs, so the caller gets back the value that was
		// replaced.
		MatchCondition_HTTP_Inspection_Request_Method_Type ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}
	public MatchCondition_HTTP_Inspection_Request_Method_Type getVal(int row) {
		// A null stored value or an index outside the current getAll() range resolves to null
		// instead of throwing.
		return MatchCondition_HTTP_Inspection_Request_Method_Type.lookupIndex((Integer)baseGetVal(row));
	}
	public int g$getNumberOfLabels() {
		return MatchCondition_HTTP_Inspection_Request_Method_Type.getAll().length;
	}
	public String g$getLabel(int i) {
		// Gives the short label rather than the description; an i outside
		// 0..g$getNumberOfLabels()-1 throws.
		return MatchCondition_HTTP_Inspection_Request_Method_Type.getAll()[i].getLabel();
	}

/***********************************************************************************
 * Creates a column using the given alias. 
 * @param alias the alias
 * @return MatchCondition_HTTP_Inspection_Request_Method_TypeColumn a new column
 **********************************************************************************/
	public static MatchCondition_HTTP_Inspection_Request_Method_TypeColumn create(String alias) {
		MatchCondition_HTTP_Inspection_Request_Method_TypeColumn c = new MatchCondition_HTTP_Inspection_Request_Method_TypeColumn();
		c.setAlias(alias);
		return c;
	}
}
