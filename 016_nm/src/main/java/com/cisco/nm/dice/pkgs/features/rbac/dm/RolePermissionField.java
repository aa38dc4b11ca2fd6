/*
 * A single-valued RolePermission field over EnumFieldBD. Its value is kept as an index resolved by
 * lookupIndex, and its label list shows descriptions such as "Permit" rather than the column's
 * labels.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class RolePermissionField
extends EnumFieldBD
{
  /**
   * Returns the previous value; create ignores it.
   */
  public final RolePermission setVal(RolePermission v) { RolePermission ov=getVal();  g$setBaseVal_FromImpl(v); return ov; }
  public final RolePermission getVal() { return RolePermission.lookupIndex(g$getIndex()); }
  public final String getStringVal() { RolePermission v = getVal(); return (v==null) ? null : v.toString(); }
  public final int g$getNumberOfLabels() { return RolePermission.getAll().length; }
  public final String g$getLabel(int i) { return RolePermission.getAll()[i].getDescr(); }

  public static RolePermissionField create(String alias, RolePermission value)
  {
    RolePermissionField f =
      new RolePermissionField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
