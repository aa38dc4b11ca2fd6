/*
 * Set of Port constants stored as keys of the inherited element table, each mapped to
 * Boolean.TRUE; incl and excl return this for chaining.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.util.enum_.SetBase;

public final class PortSet
    extends SetBase
{
  public PortSet()
  {
    // Keeps the array that is current at construction.
    _all = Port.getAll();
  }
  public PortSet incl(Port value)
  {
    _elemTab.put(value, Boolean.TRUE);
    return this;
  }
  public PortSet excl(Port value)
  {
    _elemTab.remove(value);
    return this;
  }
  public boolean contains(Port value)
  {
    return _elemTab.containsKey(value);
  }
}
