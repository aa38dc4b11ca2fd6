/*
 * Table column whose cells hold VserverGrouping entries, which the base class stores and hands
 * back as Integer positions that getVal turns into constants through lookupIndex. Pickers take
 * their entry count and texts from getAll and show labels rather than descriptions.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers;

/**
 * The column of ASN1 enumerated type <code>VserverGrouping</code>.
 */
public class VserverGroupingColumn extends com.cisco.nm.uid.base.EnumColumnBD {

	public VserverGrouping appVal(VserverGrouping v) { g$appBaseVal_FromImpl(v); return v; }
	public VserverGrouping addVal(int row, VserverGrouping v) {
		g$addBaseVal_FromImpl(row, v); return v;
	}

	/**
	 * The old value is read before removal so that it can be returned.
	 */
	public VserverGrouping removeVal(int row) {
		VserverGrouping ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	public VserverGrouping setVal(int row, VserverGrouping v) {
		VserverGrouping ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}

	public VserverGrouping getVal(int row){
		return VserverGrouping.lookupIndex((java.lang.Integer) baseGetVal(row));
	}


	public int g$getNumberOfLabels() { return VserverGrouping.getAll().length; }
	
	public java.lang.String g$getLabel(int i) { return VserverGrouping.getAll()[i].getLabel(); } 

	public static VserverGroupingColumn create(String alias) {
		VserverGroupingColumn c = new VserverGroupingColumn();
		c.setAlias(alias);
		return c;
	}
}
