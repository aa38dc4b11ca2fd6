/*
 * Table column of VLAN media types that hands values to the base column and reads each row back as
 * a position in VlanMediaType.getAll(), resolved by lookupIndex. The labels offered come from that
 * same array.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class VlanMediaTypeColumn extends EnumColumnBD
{
  public VlanMediaType appVal(VlanMediaType v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public VlanMediaType addVal(int row, VlanMediaType v)
  {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  /**
   * Reads the old value before removing the row, so the caller gets what was removed.
   */
  public VlanMediaType removeVal(int row)
  {
    VlanMediaType ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public VlanMediaType setVal(int row, VlanMediaType v)
  {
    VlanMediaType ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  /**
   * A null or out-of-range stored position gives null.
   */
  public VlanMediaType getVal(int row)
  {
    return VlanMediaType.lookupIndex((Integer) baseGetVal(row));
  }

  public int g$getNumberOfLabels()
  {
    return VlanMediaType.getAll().length;
  }

  public String g$getLabel(int i)
  {
    return VlanMediaType.getAll()[i].getLabel();
  }

  public static VlanMediaTypeColumn create(String alias)
  {
    VlanMediaTypeColumn c = new VlanMediaTypeColumn();
    c.setAlias(alias);
    return c;
  }

}
