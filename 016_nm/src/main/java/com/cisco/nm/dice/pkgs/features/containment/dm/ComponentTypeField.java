/*
 * Wraps a single ComponentType in an enum field whose stored index is turned back into a value by
 * lookupIndex; its label list uses each value's description rather than its label.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ComponentTypeField extends EnumFieldBD {
	public final ComponentType setVal(ComponentType v) { ComponentType ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
	  public final ComponentType getVal() { return ComponentType.lookupIndex(g$getIndex()); }
	  /**
	   * Yields null when lookupIndex finds no value, otherwise the value's toString.
	   */
	  public final String getStringVal() {
	    ComponentType v = getVal();
	    return v == null ? null : v.toString();
	  }
	  
	  //for printing the decr 
	  final public  int g$getNumberOfLabels() { return ComponentType.getAll().length; }
	  public  final String g$getLabel(int i) { return ComponentType.getAll()[i].getDescr(); }
	  
	  public static ComponentTypeField create(String alias, ComponentType value) {
	    	ComponentTypeField f = new ComponentTypeField();
		      f.setAlias(alias);
		      f.setVal(value);
		      return f;
	    }

}
