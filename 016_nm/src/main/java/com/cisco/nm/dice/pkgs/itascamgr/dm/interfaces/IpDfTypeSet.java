package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Accumulates and holds a set of IpDfType values. Note that
 * elements are aggregated on reference so all instances of a given
 * value are encountered as one element in the set.
 */
public final class IpDfTypeSet extends SetBase
  {
  /**
   * The snapshot is taken here; later extendWith calls replace IpDfType's array, and this set
   * keeps the old one.
   */
  public IpDfTypeSet()
    {
    _all = IpDfType.getAll();
    }
  
  /**
   * Returns this so calls can be chained.
   */
  public IpDfTypeSet incl(IpDfType v)
    {
    _elemTab.put(v, Boolean.TRUE);
    return this;
    }
  
  public IpDfTypeSet excl(IpDfType v)
    {
    _elemTab.remove(v);
    return this;
    }
  
  public boolean contains(IpDfType v)
    {
    return _elemTab.containsKey(v);
    }
  }
