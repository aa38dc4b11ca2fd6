/*
 * Set of CSMMode constants held as keys of _elemTab.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan;

import com.cisco.nm.util.enum_.SetBase;

public final class CSMModeSet extends SetBase
{
  public CSMModeSet()
  {
    // Snapshot of the array at construction; later extendWith calls do not add to it.
    _all = CSMMode.getAll();
  }
  public CSMModeSet incl(CSMMode elem)
  {
     _elemTab.put(elem, Boolean.TRUE);
     return this;
  }
  public CSMModeSet excl(CSMMode elem)
  {
     _elemTab.remove(elem);
     return this;
  }
  public boolean contains(CSMMode elem)
  {
     return _elemTab.containsKey(elem);
  }
}
