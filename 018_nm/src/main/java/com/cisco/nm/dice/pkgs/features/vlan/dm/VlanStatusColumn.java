/*
 * Table column of VLAN statuses that hands values to the base column and reads each row back as a
 * position in VlanStatus.getAll(), resolved by lookupIndex; offered labels come from the same
 * array.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class VlanStatusColumn extends EnumColumnBD
{
  public VlanStatus appVal(VlanStatus v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public VlanStatus addVal(int row, VlanStatus v)
  {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  /**
   * Reads the old value before removing the row, so the caller gets what was removed.
   */
  public VlanStatus removeVal(int row)
  {
    VlanStatus ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public VlanStatus setVal(int row, VlanStatus v)
  {
    VlanStatus ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public VlanStatus getVal(int row)
  {
    // A null or out-of-range stored position gives null.
    return VlanStatus.lookupIndex((Integer) baseGetVal(row));
  }

  public int g$getNumberOfLabels()
  {
    return VlanStatus.getAll().length;
  }

  public String g$getLabel(int i)
  {
    return VlanStatus.getAll()[i].getLabel();
  }

  public static VlanStatusColumn create(String alias)
  {
    VlanStatusColumn c = new VlanStatusColumn();
    c.setAlias(alias);
    return c;
  }

}
