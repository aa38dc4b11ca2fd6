/*
 * Set of ExecStatus values kept as keys of the base class's _elemTab, with _all holding every
 * possible value; incl and excl return this so calls can be chained.
 */
package com.cisco.nm.dice;

import com.cisco.nm.util.enum_.SetBase;

public final class ExecStatusSet extends SetBase {

  public ExecStatusSet() {
    _all = ExecStatus.getAll();
  }

  /**
   * Boolean.TRUE only marks membership, since contains checks keys.
   */
  public ExecStatusSet incl(ExecStatus v) { _elemTab.put(v, Boolean.TRUE); return this; }

  public ExecStatusSet excl(ExecStatus v) { _elemTab.remove(v); return this; }

  public boolean contains(ExecStatus v) { return _elemTab.containsKey(v); }

}
