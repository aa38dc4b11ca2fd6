package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class VlanTypeSet extends SetBase {
  public VlanTypeSet() {
    // The base gets the full VlanType list; members are _elemTab keys.
    this._all = VlanType.getAll();
  }
  public VlanTypeSet incl(VlanType $v) { // include a typed value
    // Only the key matters; re-including a member leaves the set unchanged.
    _elemTab.put($v, Boolean.TRUE);
    return this;
  }
  public VlanTypeSet excl(VlanType $v) { // exclude a typed value
    _elemTab.remove($v);
    return this;
  }
  public boolean contains(VlanType $v) { // test a typed value
    return _elemTab.containsKey($v);
  }
}
