/*
 * Keeps a set of ActionType values as keys of the inherited element table, whose full range is
 * ActionType.getAll(); incl and excl return the set so calls chain.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final
class ActionTypeSet extends SetBase {
  public ActionTypeSet () {
    _all = ActionType.getAll();
  }

  public ActionTypeSet incl (ActionType v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public ActionTypeSet excl (ActionType v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains (ActionType v) {
    return _elemTab.containsKey(v);
  }
}
