/*
 * Set of LearnMode constants, with membership tracked as keys in the base element table. The list
 * of all constants is fixed when the set is built.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

public final class LearnModeSet extends com.cisco.nm.util.enum_.SetBase {

  /**
   * Captures LearnMode.getAll() at this moment, so later extensions are not reflected here.
   */
  public LearnModeSet() { _all = LearnMode.getAll(); }

  public LearnModeSet incl(LearnMode v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public LearnModeSet excl(LearnMode v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(LearnMode v) {
    return _elemTab.containsKey(v);
  }

}
