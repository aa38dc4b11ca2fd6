/*
 * Set of Duplex constants kept as keys of _elemTab; incl and excl return the set so calls can be
 * chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.util.enum_.SetBase;

public final class DuplexSet extends SetBase
{
  public DuplexSet()
  {
    this._all = Duplex.getAll();
  }

  public DuplexSet incl(Duplex v) {
    this._elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public DuplexSet excl(Duplex v) {
    this._elemTab.remove(v);
    return this;
  }

  public boolean contains(Duplex v) {
    return this._elemTab.containsKey(v);
  }
}
