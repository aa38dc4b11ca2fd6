package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class PrivateVlanTypeSet extends SetBase {
  public PrivateVlanTypeSet() {
    // The base gets the full PrivateVlanType list; members are the keys of _elemTab.
    this._all = PrivateVlanType.getAll();
  }
  public PrivateVlanTypeSet incl(PrivateVlanType $v) { // include a typed value
    // The value is only a marker; including a member twice changes nothing.
    _elemTab.put($v, Boolean.TRUE);
    return this;
  }
  public PrivateVlanTypeSet excl(PrivateVlanType $v) { // exclude a typed value
    _elemTab.remove($v);
    return this;
  }
  public boolean contains(PrivateVlanType $v) { // test a typed value
    return _elemTab.containsKey($v);
  }
}
