/*
 * Column holding one AdminStatus per row; each row's stored Integer is mapped back to a constant
 * with AdminStatus.lookupIndex, and setVal and removeVal hand back the value the row held before.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumColumnBD;

public class AdminStatusColumn extends EnumColumnBD
{
  public AdminStatus appVal(AdminStatus v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public AdminStatus addVal(int row, AdminStatus v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  public AdminStatus removeVal(int row) {
    AdminStatus ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public AdminStatus setVal(int row, AdminStatus v) {
    AdminStatus ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public AdminStatus getVal(int row)
  {
    // A stored index outside _All, such as 2, yields null; a stored value that is not an Integer
    // would fail the cast.
    return AdminStatus.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return AdminStatus.getAll().length;
  }

  public String g$getLabel(int i) {
    return AdminStatus.getAll()[i].getLabel();
  }
  public static AdminStatusColumn create(String alias) {
    AdminStatusColumn c = new AdminStatusColumn();
    c.setAlias(alias);
    return c;
  }
}
