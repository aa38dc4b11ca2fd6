/*
 * A set of RolePermission constants kept as keys in the base table. It binds to the getAll array
 * current at construction, so a set made before extendWith keeps the older array.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class RolePermissionSet
extends SetBase
{
  public RolePermissionSet()
  {
    _all = RolePermission.getAll();
  }

  public RolePermissionSet incl(RolePermission v) { _elemTab.put(v, Boolean.TRUE); return this; }
  public RolePermissionSet excl(RolePermission v) { _elemTab.remove(v); return this; }
  public boolean contains(RolePermission v) { return _elemTab.containsKey(v); }
}
