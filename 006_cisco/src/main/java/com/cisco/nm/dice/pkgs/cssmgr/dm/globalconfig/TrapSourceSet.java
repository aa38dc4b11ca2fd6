/*
 * Set of TrapSource constants kept as keys of _elemTab, with incl and excl returning the set for
 * chaining.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.util.enum_.SetBase;

public final class TrapSourceSet extends SetBase
{
  public TrapSourceSet()
  {
    // Keeps the array current now; a later extendWith swaps in a new one that this set does not
    // see.
    this._all = TrapSource.getAll();
  }

  public TrapSourceSet incl(TrapSource v) {
    this._elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public TrapSourceSet excl(TrapSource v) {
    this._elemTab.remove(v);
    return this;
  }

  public boolean contains(TrapSource v) {
    return this._elemTab.containsKey(v);
  }
}
