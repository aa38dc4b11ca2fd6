/*
 * Holds one ModuleStatusType value in an enum field, converting the stored index back via
 * lookupIndex; its label list is built from each value's description, while ModuleStatusTypeColumn
 * uses labels.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ModuleStatusTypeField extends EnumFieldBD {
	public final ModuleStatusType setVal(ModuleStatusType v) { ModuleStatusType ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
	  public final ModuleStatusType getVal() { return ModuleStatusType.lookupIndex(g$getIndex()); }
	  public final String getStringVal() {
	    ModuleStatusType v = getVal();
	    return v == null ? null : v.toString();
	  }
	  
	  //for printing the decr 
	  final public  int g$getNumberOfLabels() { return ModuleStatusType.getAll().length; }
	  public  final String g$getLabel(int i) { return ModuleStatusType.getAll()[i].getDescr(); }
	  
	  /**
	   * Sets the alias first, then the initial value through setVal, whose returned old value is
	   * ignored.
	   */
	  public static ModuleStatusTypeField create(String alias, ModuleStatusType value) {
	    	ModuleStatusTypeField f = new ModuleStatusTypeField();
		      f.setAlias(alias);
		      f.setVal(value);
		      return f;
	    }

}
