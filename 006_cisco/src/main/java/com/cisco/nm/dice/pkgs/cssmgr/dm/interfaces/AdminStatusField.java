/*
 * Single-value field of AdminStatus, storing an index and mapping it back through
 * AdminStatus.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumFieldBD;

public class AdminStatusField extends EnumFieldBD
{
  public final AdminStatus setVal(AdminStatus v)
  {
    // Captured before the change so the previous value can be returned.
    AdminStatus ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final AdminStatus getVal() {
    return AdminStatus.lookupIndex(g$getIndex());
  }

  public final String getStringVal() {
    AdminStatus v = getVal();
    return v == null ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return AdminStatus.getAll().length;
  }

  public final String g$getLabel(int i) {
    // Gives the description, "Up" for index 0, not the label the column shows.
    return AdminStatus.getAll()[i].getDescr();
  }
  public static AdminStatusField create(String alias, AdminStatus value) {
    AdminStatusField f = new AdminStatusField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
