/*
 * Adapts an enum table column to ComponentType values: writes hand the value to the base column,
 * reads map the stored Integer index back through ComponentType.lookupIndex, and labels follow
 * getAll order.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ComponentTypeColumn extends EnumColumnBD {
	

    public ComponentType appVal(ComponentType v) { g$appBaseVal_FromImpl(v); return v; }
    public ComponentType addVal(int row, ComponentType v) {
      g$addBaseVal_FromImpl(row, v); return v;
    }
    public ComponentType removeVal(int row) {
      ComponentType ov = getVal(row);
      baseRemoveVal(row);
      return ov;
    }
    public ComponentType setVal(int row, ComponentType v) {
      // The old value is read first because this method returns it, unlike addVal and appVal,
      // which return the argument.
      ComponentType ov = getVal(row);
      g$setBaseVal_FromImpl(row, v);
      return ov;
    }
    public ComponentType getVal(int row) {
      return ComponentType.lookupIndex((Integer) baseGetVal(row));
    }

    public  int g$getNumberOfLabels() { return ComponentType.getAll().length; }
    public  String g$getLabel(int i) { return ComponentType.getAll()[i].getLabel(); }
   
    public static ComponentTypeColumn create(String alias)  {
    	ComponentTypeColumn c = new ComponentTypeColumn();
      c.setAlias(alias);
      return c;
    }


}
