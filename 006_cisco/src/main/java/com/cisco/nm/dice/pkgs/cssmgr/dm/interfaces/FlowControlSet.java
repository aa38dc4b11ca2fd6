/*
 * Holds a set of FlowControl items in the table it inherits from SetBase, with
 * FlowControl.getAll() as its universe; incl and excl return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.util.enum_.SetBase;

/**
 * A set of the enumeration FlowControl.
 */
public final class FlowControlSet extends SetBase {

  public FlowControlSet() {
    _all = FlowControl.getAll();
  }

  public FlowControlSet incl(FlowControl e) { _elemTab.put(e, Boolean.TRUE); return (this); }
  public FlowControlSet excl(FlowControl e) { _elemTab.remove(e); return (this); }

  public boolean contains(FlowControl e) { return (_elemTab.containsKey(e)); }

}
