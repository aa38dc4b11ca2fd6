/*
 * Holds a set of IfType items in the inherited table, with IfType.getAll() as its universe; incl
 * and excl return this for chaining.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.util.enum_.SetBase;

/**
 * A set of the enumeration IfType.
 */
public final class IfTypeSet extends SetBase {

  public IfTypeSet() {
    _all = IfType.getAll();
  }

  public IfTypeSet incl(IfType e) { _elemTab.put(e, Boolean.TRUE); return (this); }
  public IfTypeSet excl(IfType e) { _elemTab.remove(e); return (this); }

  public boolean contains(IfType e) { return (_elemTab.containsKey(e)); }

}
