/*
 * Wraps a ModuleStatusType in an enum field whose base class stores only an index. getVal converts
 * that index back with ModuleStatusType.lookupIndex, and labels come from the descriptions in
 * ModuleStatusType.getAll.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * This class implements an enum field that can hold ModuleStatusType objects.
 * @see com.cisco.nm.uid.base.EnumFieldBD
 * @see ModuleStatusType
 * @see ModuleStatusTypeSet
 */
public class ModuleStatusTypeField extends EnumFieldBD {

  /**
   * Returns the value held before the change, read before the base index is overwritten.
   */
  public final ModuleStatusType setVal(ModuleStatusType v) {
    ModuleStatusType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final ModuleStatusType getVal(){ 
    return ModuleStatusType.lookupIndex(g$getIndex());
  }

  public final String getStringVal(){ 
    ModuleStatusType v = getVal();
    return v == null ? null : v.toString();
  }

  public final int g$getNumberOfLabels() { 
    return ModuleStatusType.getAll().length;
  }

  public final String g$getLabel(int i) { 
    return ModuleStatusType.getAll()[i].getDescr();
  }

  /**
   * Sets the alias first, then the value.
   */
  public static ModuleStatusTypeField create (String alias,
      ModuleStatusType value )
  {
    ModuleStatusTypeField f = new ModuleStatusTypeField();

    f.setAlias(alias);
    f.setVal(value);
    return f;
  }


}
