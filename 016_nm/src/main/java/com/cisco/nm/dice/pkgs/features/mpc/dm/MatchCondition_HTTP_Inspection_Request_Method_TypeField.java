package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Field holding an HTTP request method value.
 * 
 */
public class MatchCondition_HTTP_Inspection_Request_Method_TypeField extends com.cisco.nm.uid.base.EnumFieldBD {
	public final MatchCondition_HTTP_Inspection_Request_Method_Type setVal(MatchCondition_HTTP_Inspection_Request_Method_Type v) {
		MatchCondition_HTTP_Inspection_Request_Method_Type ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}
	public final MatchCondition_HTTP_Inspection_Request_Method_Type getVal() {
		return MatchCondition_HTTP_Inspection_Request_Method_Type.lookupIndex(g$getIndex());
	}
	public final String getStringVal() {
		MatchCondition_HTTP_Inspection_Request_Method_Type v = getVal();
		return (v==null? null : v.toString());
	}
	public final int g$getNumberOfLabels() {
		return MatchCondition_HTTP_Inspection_Request_Method_Type.getAll().length;
	}
	public final String g$getLabel(int i) {
		return MatchCondition_HTTP_Inspection_Request_Method_Type.getAll()[i].getDescr();
	}

/***********************************************************************************
 * Creates a field using the given alias and initial value. 
 * @param alias the alias
 * @param v the initial value
 * @return MatchCondition_HTTP_Inspection_Request_Method_TypeField a new field
 **********************************************************************************/
	public static MatchCondition_HTTP_Inspection_Request_Method_TypeField create(String alias, MatchCondition_HTTP_Inspection_Request_Method_Type v) {
		MatchCondition_HTTP_Inspection_Request_Method_TypeField f = new MatchCondition_HTTP_Inspection_Request_Method_TypeField();
		f.setAlias(alias);
		f.setVal(v);
		return f;
	}
}
