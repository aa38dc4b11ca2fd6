/*
 * Adapts a generic enumeration-backed column to MatchCondition_L3_L4_classification_port_Protocol.
 * The base class stores each row as an Integer index, and getVal turns it back into tcp, udp or an
 * extension constant through lookupIndex, giving null for an index outside getAll. removeVal and
 * setVal read the old value first so they can return it. The label choices come from getAll and
 * use each constant's label, so they grow after extendWith.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MatchCondition_L3_L4_classification_port_ProtocolColumn
    extends EnumColumnBD
{
    public MatchCondition_L3_L4_classification_port_Protocol appVal(MatchCondition_L3_L4_classification_port_Protocol v){g$appBaseVal_FromImpl(v); return v;}
    public MatchCondition_L3_L4_classification_port_Protocol addVal(int row, MatchCondition_L3_L4_classification_port_Protocol v) {g$addBaseVal_FromImpl(row, v);return v;}
    public MatchCondition_L3_L4_classification_port_Protocol removeVal(int row) {MatchCondition_L3_L4_classification_port_Protocol ov=getVal(row); baseRemoveVal(row); return ov;}
    public MatchCondition_L3_L4_classification_port_Protocol setVal(int row, MatchCondition_L3_L4_classification_port_Protocol v){MatchCondition_L3_L4_classification_port_Protocol ov=getVal(row); g$setBaseVal_FromImpl(row, v); return ov;}	public MatchCondition_L3_L4_classification_port_Protocol getVal(int row){return MatchCondition_L3_L4_classification_port_Protocol.lookupIndex((Integer) baseGetVal(row));}
	public int g$getNumberOfLabels(){return MatchCondition_L3_L4_classification_port_Protocol.getAll().length;}
	public String g$getLabel(int i){return MatchCondition_L3_L4_classification_port_Protocol.getAll()[i].getLabel();}
	  public static MatchCondition_L3_L4_classification_port_ProtocolColumn create(String alias){
	MatchCondition_L3_L4_classification_port_ProtocolColumn c = new MatchCondition_L3_L4_classification_port_ProtocolColumn(); 
	c.setAlias(alias);
	return c;
    }
}
