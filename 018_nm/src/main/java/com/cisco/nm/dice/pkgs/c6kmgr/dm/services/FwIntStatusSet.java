/*
 * Holds a set of FwIntStatus constants as keys of the inherited table; the universe is the
 * constants existing at construction.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.SetBase;

public final class FwIntStatusSet extends SetBase
{
  public FwIntStatusSet() { _all = FwIntStatus.getAll(); }

  public FwIntStatusSet incl(FwIntStatus v) { _elemTab.put(v, Boolean.TRUE); return this; }
  public FwIntStatusSet excl(FwIntStatus v) { _elemTab.remove(v); return this; }

  public boolean contains(FwIntStatus v) { return _elemTab.containsKey(v); }
}
