/*
 * Keeps a set of Action_L3_L4_ddos_Mode constants as keys in the inherited element table, taking
 * the full range from getAll() at construction; incl and excl return the set for chaining.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final
class Action_L3_L4_ddos_ModeSet extends SetBase {
  public Action_L3_L4_ddos_ModeSet () {
    _all = Action_L3_L4_ddos_Mode.getAll();
  }

  public Action_L3_L4_ddos_ModeSet incl (Action_L3_L4_ddos_Mode v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public Action_L3_L4_ddos_ModeSet excl (Action_L3_L4_ddos_Mode v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains (Action_L3_L4_ddos_Mode v) {
    return _elemTab.containsKey(v);
  }
}
