package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Field holding an HTTP port misuse value.
 * 
 */
public class MatchCondition_HTTP_Inspection_Port_Misuse_TypeField extends com.cisco.nm.uid.base.EnumFieldBD {
	public final MatchCondition_HTTP_Inspection_Port_Misuse_Type setVal(MatchCondition_HTTP_Inspection_Port_Misuse_Type v) {
		// The previous value is read first so it can be returned after the base field changes.
		MatchCondition_HTTP_Inspection_Port_Misuse_Type ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}
	public final MatchCondition_HTTP_Inspection_Port_Misuse_Type getVal() {
		// The base field keeps only an index into getAll(); this maps it back to the type object.
		return MatchCondition_HTTP_Inspection_Port_Misuse_Type.lookupIndex(g$getIndex());
	}
	public final String getStringVal() {
		MatchCondition_HTTP_Inspection_Port_Misuse_Type v = getVal();
		// Yields null instead of throwing when getVal finds no value.
		return (v==null? null : v.toString());
	}
	public final int g$getNumberOfLabels() {
		return MatchCondition_HTTP_Inspection_Port_Misuse_Type.getAll().length;
	}
	public final String g$getLabel(int i) {
		// Fields list descriptions where the column lists labels.
		return MatchCondition_HTTP_Inspection_Port_Misuse_Type.getAll()[i].getDescr();
	}

/***********************************************************************************
 * Creates a field using the given alias and initial value. 
 * @param alias the alias
 * @param v the initial value
 * @return MatchCondition_HTTP_Inspection_Port_Misuse_TypeField a new field
 **********************************************************************************/
	public static MatchCondition_HTTP_Inspection_Port_Misuse_TypeField create(String alias, MatchCondition_HTTP_Inspection_Port_Misuse_Type v) {
		MatchCondition_HTTP_Inspection_Port_Misuse_TypeField f = new MatchCondition_HTTP_Inspection_Port_Misuse_TypeField();
		f.setAlias(alias);
		f.setVal(v);
		return f;
	}
}
