/*
 * Adapts a generic enumeration-backed column to MatchCondition_L3_L4_classification_port_Mode, so
 * each row is read and written as a typed constant rather than as the raw value the base class
 * keeps. Reads pass the stored Integer index through the enumeration's lookupIndex, while appends,
 * inserts and updates hand the constant to the base class. The label count and labels come from
 * the enumeration's getAll array, using each constant's label.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MatchCondition_L3_L4_classification_port_ModeColumn
    extends EnumColumnBD
{
    public MatchCondition_L3_L4_classification_port_Mode appVal(MatchCondition_L3_L4_classification_port_Mode v){g$appBaseVal_FromImpl(v); return v;}
    public MatchCondition_L3_L4_classification_port_Mode addVal(int row, MatchCondition_L3_L4_classification_port_Mode v) {g$addBaseVal_FromImpl(row, v);return v;}
    /**
     * The old value is read before the base class removes the row, because it can no longer be
     * read from that row afterwards.
     */
    public MatchCondition_L3_L4_classification_port_Mode removeVal(int row) {MatchCondition_L3_L4_classification_port_Mode ov=getVal(row); baseRemoveVal(row); return ov;}
    public MatchCondition_L3_L4_classification_port_Mode setVal(int row, MatchCondition_L3_L4_classification_port_Mode v){MatchCondition_L3_L4_classification_port_Mode ov=getVal(row); g$setBaseVal_FromImpl(row, v); return ov;}	public MatchCondition_L3_L4_classification_port_Mode getVal(int row){return MatchCondition_L3_L4_classification_port_Mode.lookupIndex((Integer) baseGetVal(row));}
	public int g$getNumberOfLabels(){return MatchCondition_L3_L4_classification_port_Mode.getAll().length;}
	public String g$getLabel(int i){return MatchCondition_L3_L4_classification_port_Mode.getAll()[i].getLabel();}
	  public static MatchCondition_L3_L4_classification_port_ModeColumn create(String alias){
	MatchCondition_L3_L4_classification_port_ModeColumn c = new MatchCondition_L3_L4_classification_port_ModeColumn(); 
	c.setAlias(alias);
	return c;
    }
}
