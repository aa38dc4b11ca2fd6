/*
 * Holds one BladeType value in an enum field, storing it as an index and reading it back through
 * lookupIndex; its labels are the BladeType descriptions, not the labels a BladeTypeColumn shows.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class BladeTypeField extends EnumFieldBD {
	/**
	 * Returns the previous value, read before the write.
	 */
	public final BladeType setVal(BladeType v) { BladeType ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
	  public final BladeType getVal() { return BladeType.lookupIndex(g$getIndex()); }
	  public final String getStringVal() {
	    BladeType v = getVal();
	    return v == null ? null : v.toString();
	  }
	  
	  //for printing the decr 
	  final public  int g$getNumberOfLabels() { return BladeType.getAll().length; }
	  public  final String g$getLabel(int i) { return BladeType.getAll()[i].getDescr(); }
	  
	  public static BladeTypeField create(String alias, BladeType value) {
	    	BladeTypeField f = new BladeTypeField();
		      f.setAlias(alias);
		      f.setVal(value);
		      return f;
	    }

}
