package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Accumulates and holds a set of InterfaceType values. Note that
 * elements are aggregated on reference so all instances of a given
 * value are encountered as one element in the set.
 */
public final class InterfaceTypeSet extends SetBase
  {
  /**
   * The snapshot is taken here; later extendWith calls replace InterfaceType's array, and this set
   * keeps the old one.
   */
  public InterfaceTypeSet()
    {
    _all = InterfaceType.getAll();
    }
  
  /**
   * Returns this so calls can be chained.
   */
  public InterfaceTypeSet incl(InterfaceType v)
    {
    _elemTab.put(v, Boolean.TRUE);
    return this;
    }
  
  public InterfaceTypeSet excl(InterfaceType v)
    {
    _elemTab.remove(v);
    return this;
    }
  
  public boolean contains(InterfaceType v)
    {
    return _elemTab.containsKey(v);
    }
  }
