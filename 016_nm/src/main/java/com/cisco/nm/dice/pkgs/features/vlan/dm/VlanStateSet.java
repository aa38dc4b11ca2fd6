package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class VlanStateSet extends SetBase {
  public VlanStateSet() {
    // The base gets the full VlanState list; members are the keys of _elemTab.
    this._all = VlanState.getAll();
  }
  public VlanStateSet incl(VlanState $v) { // include a typed value
    // Only the key matters; including a member twice changes nothing.
    _elemTab.put($v, Boolean.TRUE);
    return this;
  }
  public VlanStateSet excl(VlanState $v) { // exclude a typed value
    _elemTab.remove($v);
    return this;
  }
  public boolean contains(VlanState $v) { // test a typed value
    return _elemTab.containsKey($v);
  }
}
