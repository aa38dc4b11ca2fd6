/*
 * Set of AdminStatus constants kept as keys of _elemTab, with incl and excl returning the set so
 * calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.util.enum_.SetBase;

public final class AdminStatusSet extends SetBase
{
  public AdminStatusSet()
  {
    this._all = AdminStatus.getAll();
  }

  public AdminStatusSet incl(AdminStatus v) {
    this._elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public AdminStatusSet excl(AdminStatus v) {
    this._elemTab.remove(v);
    return this;
  }

  public boolean contains(AdminStatus v) {
    return this._elemTab.containsKey(v);
  }
}
