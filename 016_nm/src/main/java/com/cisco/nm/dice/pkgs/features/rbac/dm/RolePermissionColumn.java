/*
 * A typed column of RolePermission values over EnumColumnBD. The setters pass the constant to the
 * base. getVal maps the stored Integer position back through lookupIndex, giving null for a
 * missing or invalid index. The label list offers each constant's label, such as "PERMIT".
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class RolePermissionColumn
extends EnumColumnBD
{
  public RolePermission appVal(RolePermission v) { g$appBaseVal_FromImpl(v); return v; }
  public RolePermission addVal(int row, RolePermission v) { g$addBaseVal_FromImpl(row, v); return v; }
  /**
   * Reads the old value first so that it can be returned after removal.
   */
  public RolePermission removeVal(int row) { RolePermission ov = getVal(row); baseRemoveVal(row); return ov;}
  public RolePermission setVal(int row, RolePermission v) { RolePermission ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; }
  public RolePermission getVal(int row) { return RolePermission.lookupIndex((Integer)baseGetVal(row)); }

  public int g$getNumberOfLabels() { return RolePermission.getAll().length; }
  public String g$getLabel(int i) { return RolePermission.getAll()[i].getLabel(); }

  public static RolePermissionColumn create(String alias)
  {
    RolePermissionColumn c =
      new RolePermissionColumn();
    c.setAlias(alias);
    return c;
  }

}
