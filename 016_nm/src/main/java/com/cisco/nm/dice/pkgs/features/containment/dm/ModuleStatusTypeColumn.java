/*
 * Adapts an enum table column to ModuleStatusType values, storing them through the base column and
 * reading each row's Integer index back with ModuleStatusType.lookupIndex; label methods count and
 * name every value in getAll order.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ModuleStatusTypeColumn extends EnumColumnBD {
	

    public ModuleStatusType appVal(ModuleStatusType v) { g$appBaseVal_FromImpl(v); return v; }
    public ModuleStatusType addVal(int row, ModuleStatusType v) {
      g$addBaseVal_FromImpl(row, v); return v;
    }
    public ModuleStatusType removeVal(int row) {
      ModuleStatusType ov = getVal(row);
      baseRemoveVal(row);
      return ov;
    }
    public ModuleStatusType setVal(int row, ModuleStatusType v) {
      // Read before overwriting so the replaced value can be returned; appVal and addVal instead
      // return the value passed in.
      ModuleStatusType ov = getVal(row);
      g$setBaseVal_FromImpl(row, v);
      return ov;
    }
    public ModuleStatusType getVal(int row) {
      return ModuleStatusType.lookupIndex((Integer) baseGetVal(row));
    }

    public  int g$getNumberOfLabels() { return ModuleStatusType.getAll().length; }
    public  String g$getLabel(int i) { return ModuleStatusType.getAll()[i].getLabel(); }
   
    public static ModuleStatusTypeColumn create(String alias)  {
    	ModuleStatusTypeColumn c = new ModuleStatusTypeColumn();
      c.setAlias(alias);
      return c;
    }


}
