/*
 * Single enumerated field holding a VlanState, stored through the base class and read back as a
 * position resolved by VlanState.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class VlanStateField
    extends EnumFieldBD
{
  public final VlanState setVal(VlanState v)
  {
    VlanState ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final VlanState getVal()
  {
    return VlanState.lookupIndex(g$getIndex());
  }

  public final String getStringVal()
  {
    VlanState v = getVal();
    return (v == null ? null : v.toString());
  }

  public final int g$getNumberOfLabels()
  {
    return VlanState.getAll().length;
  }

  /**
   * Offers descriptions such as "Active" rather than labels as the choice text.
   */
  public final String g$getLabel(int i)
  {
    return VlanState.getAll()[i].getDescr();
  }

  public static VlanStateField create(String alias, VlanState value)
  {
    VlanStateField f = new VlanStateField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
