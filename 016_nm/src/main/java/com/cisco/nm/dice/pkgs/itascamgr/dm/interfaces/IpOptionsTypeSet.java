package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Accumulates and holds a set of IpOptionsType values. Note that
 * elements are aggregated on reference so all instances of a given
 * value are encountered as one element in the set.
 */
public final class IpOptionsTypeSet extends SetBase
  {
  public IpOptionsTypeSet()
    {
    // The snapshot is taken here; later extendWith calls replace IpOptionsType's array, and this
    // set keeps the old one.
    _all = IpOptionsType.getAll();
    }
  
  /**
   * Returns this so calls can be chained.
   */
  public IpOptionsTypeSet incl(IpOptionsType v)
    {
    _elemTab.put(v, Boolean.TRUE);
    return this;
    }
  
  public IpOptionsTypeSet excl(IpOptionsType v)
    {
    _elemTab.remove(v);
    return this;
    }
  
  public boolean contains(IpOptionsType v)
    {
    return _elemTab.containsKey(v);
    }
  }
