/*
 * Table column of RulesGrouping values. The base column stores each value as an Integer index into
 * RulesGrouping.getAll(), and getVal turns it back into a constant. The remove and set methods
 * return the value the row held before. The column's choice labels are the members' labels, not
 * their descriptions.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class RulesGroupingColumn extends EnumColumnBD {
	
	// - -  extend methods of base class  - -
	
	public RulesGrouping appVal(RulesGrouping v) {
		
		g$appBaseVal_FromImpl(v);
		return v;
	}
	
	public RulesGrouping addVal(int row, RulesGrouping v) {
		
		g$addBaseVal_FromImpl(row, v);
		return v;
	}
	
	public RulesGrouping removeVal(int row) {
		
		RulesGrouping ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}
	
	public RulesGrouping setVal(int row, RulesGrouping v) {
		
		RulesGrouping ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}
	
	public RulesGrouping getVal(int row) {
		
		// A row whose stored index is null or out of range reads as null.
		return RulesGrouping.lookupIndex((Integer)baseGetVal(row));
	}
	
	// - -  end extend methods  - -
	
	// - -  needed implementations  - -
	
	public int
	g$getNumberOfLabels() {
		
		return RulesGrouping.getAll().length;
	}
	
	public String
	g$getLabel(int i) {
		
		return RulesGrouping.getAll()[i].getLabel();
	}
	
	public static RulesGroupingColumn create(String alias) {
		RulesGroupingColumn c = new RulesGroupingColumn();
		c.setAlias(alias);
		return c;
	}
	
	// - -  end  - -
}
