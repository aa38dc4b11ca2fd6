/*
 * Wraps a single enumeration-backed field that holds a
 * MatchCondition_L3_L4_classification_port_Mode, converting between the base class's stored index
 * and the typed constant through lookupIndex. setVal returns the value it replaces, and
 * getStringVal yields null when no constant matches. Unlike the column counterpart, the labels
 * offered here are each constant's description.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MatchCondition_L3_L4_classification_port_ModeField
    extends EnumFieldBD
{
    public final MatchCondition_L3_L4_classification_port_Mode setVal(MatchCondition_L3_L4_classification_port_Mode v){MatchCondition_L3_L4_classification_port_Mode ov=getVal(); g$setBaseVal_FromImpl(v); return ov;}
    public final MatchCondition_L3_L4_classification_port_Mode getVal(){return MatchCondition_L3_L4_classification_port_Mode.lookupIndex(g$getIndex());}
    public final String getStringVal(){MatchCondition_L3_L4_classification_port_Mode v=getVal(); return (v == null) ? null : v.toString();}
    public final int g$getNumberOfLabels(){return MatchCondition_L3_L4_classification_port_Mode.getAll().length;}
    public final String g$getLabel(int i){return MatchCondition_L3_L4_classification_port_Mode.getAll()[i].getDescr();}
	  /**
	   * Sets the alias before the value and then returns the ready field.
	   */
	  public static MatchCondition_L3_L4_classification_port_ModeField create(String alias,MatchCondition_L3_L4_classification_port_Mode v){
	MatchCondition_L3_L4_classification_port_ModeField f = new MatchCondition_L3_L4_classification_port_ModeField(); 
	f.setAlias(alias);
	f.setVal(v);
	return f;
    }
}
