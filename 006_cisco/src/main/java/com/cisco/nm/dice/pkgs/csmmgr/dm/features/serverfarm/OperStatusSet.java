/*
 * Mutable set of OperStatus constants kept as keys in the inherited element table; incl and excl
 * return this for chaining.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.util.enum_.SetBase;

public final class OperStatusSet
    extends SetBase
{
  public OperStatusSet()
  {
    // Keeps the array that is current at construction.
    _all = OperStatus.getAll();
  }
  public OperStatusSet incl(OperStatus value)
  {
    _elemTab.put(value, Boolean.TRUE);
    return this;
  }
  public OperStatusSet excl(OperStatus value)
  {
    _elemTab.remove(value);
    return this;
  }
  public boolean contains(OperStatus value)
  {
    return _elemTab.containsKey(value);
  }
}
