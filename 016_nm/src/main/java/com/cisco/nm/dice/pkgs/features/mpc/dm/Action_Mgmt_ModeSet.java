/*
 * Set of Action_Mgmt_Mode values. The members are the keys of the base class's _elemTab map, and
 * incl and excl return this so that calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Set of Action_Mgmt_Mode values.
 */

public final class Action_Mgmt_ModeSet extends com.cisco.nm.util.enum_.SetBase {
   public Action_Mgmt_ModeSet() {
      _all = Action_Mgmt_Mode.getAll();
   }
   public Action_Mgmt_ModeSet incl (Action_Mgmt_Mode x) { _elemTab.put(x,Boolean.TRUE); return this; }
   public Action_Mgmt_ModeSet excl (Action_Mgmt_Mode x) { _elemTab.remove(x); return this; }
   public boolean contains (Action_Mgmt_Mode x) { return _elemTab.containsKey(x); }
}
