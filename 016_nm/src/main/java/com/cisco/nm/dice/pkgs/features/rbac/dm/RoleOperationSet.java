/*
 * A set of RoleOperation constants kept as keys in the base table. It binds to the getAll array
 * current at construction, so a set made before extendWith keeps the older array.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class RoleOperationSet
extends SetBase
{
  public RoleOperationSet()
  {
    _all = RoleOperation.getAll();
  }

  public RoleOperationSet incl(RoleOperation v) { _elemTab.put(v, Boolean.TRUE); return this; }
  public RoleOperationSet excl(RoleOperation v) { _elemTab.remove(v); return this; }
  public boolean contains(RoleOperation v) { return _elemTab.containsKey(v); }
}
