package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Enum field whose choice list shows descriptions rather than labels. The stored index maps back
 * to a constant through lookupIndex.
 */
public class RulesGroupingField extends EnumFieldBD {
	
	// - -  extend methods of base class  - -
	
	public final RulesGrouping setVal(RulesGrouping v) {
		
		// Returns the previous value, not the new one.
		RulesGrouping ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}
	
	public final RulesGrouping getVal() {
		
		return RulesGrouping.lookupIndex(g$getIndex());
	}
	
	public final String getStringVal() {
		
		RulesGrouping v = getVal();
		// Null when the current index maps to no constant.
		return v == null ? null : v.toString();
	}
	
	// - -  end of extend methods  - -
	
	// - -  needed implementations  - -
	
	public final int g$getNumberOfLabels() {
		
		return RulesGrouping.getAll().length;
	}
	
	public final String g$getLabel(int i) {
		
		return RulesGrouping.getAll()[i].getDescr();
	}
	
	/**
	 * Returns a new enum field with the given alias (label) and
	 * intial value.
	 *
	 */
	
	public static RulesGroupingField create(String alias, RulesGrouping value){
		RulesGroupingField f = new RulesGroupingField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}
	
	// - -  end  - -
}
