/*
 * Wraps one enumeration-backed field that holds a
 * MatchCondition_L3_L4_classification_port_Protocol. The base class keeps an index, which getVal
 * maps back through lookupIndex, yielding null when the index is null or outside getAll. setVal
 * returns the value it replaces, and getStringVal passes a null through instead of failing. The
 * choice labels use each constant's description, such as "TCP" for tcp, rather than its label.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MatchCondition_L3_L4_classification_port_ProtocolField
    extends EnumFieldBD
{
    public final MatchCondition_L3_L4_classification_port_Protocol setVal(MatchCondition_L3_L4_classification_port_Protocol v){MatchCondition_L3_L4_classification_port_Protocol ov=getVal(); g$setBaseVal_FromImpl(v); return ov;}
    public final MatchCondition_L3_L4_classification_port_Protocol getVal(){return MatchCondition_L3_L4_classification_port_Protocol.lookupIndex(g$getIndex());}
    public final String getStringVal(){MatchCondition_L3_L4_classification_port_Protocol v=getVal(); return (v == null) ? null : v.toString();}
    public final int g$getNumberOfLabels(){return MatchCondition_L3_L4_classification_port_Protocol.getAll().length;}
    public final String g$getLabel(int i){return MatchCondition_L3_L4_classification_port_Protocol.getAll()[i].getDescr();}
	  public static MatchCondition_L3_L4_classification_port_ProtocolField create(String alias,MatchCondition_L3_L4_classification_port_Protocol v){
	MatchCondition_L3_L4_classification_port_ProtocolField f = new MatchCondition_L3_L4_classification_port_ProtocolField(); 
	f.setAlias(alias);
	f.setVal(v);
	return f;
    }
}
