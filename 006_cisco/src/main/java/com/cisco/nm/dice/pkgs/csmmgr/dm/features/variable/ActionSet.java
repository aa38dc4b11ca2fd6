/*
 * Set of Action constants kept as keys of the base element table. The full list is captured when
 * the set is created.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

public final class ActionSet extends com.cisco.nm.util.enum_.SetBase {

  /**
   * Takes the array current at construction, so constants added by a later extendWith are not in
   * this set's _all.
   */
  public ActionSet() { _all = Action.getAll(); }

  public ActionSet incl(Action v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public ActionSet excl(Action v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(Action v) {
    return _elemTab.containsKey(v);
  }

}
