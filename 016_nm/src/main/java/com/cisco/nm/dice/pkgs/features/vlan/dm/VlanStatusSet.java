package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class VlanStatusSet extends SetBase {
  public VlanStatusSet() {
    // The base gets every VlanStatus value; membership lives in _elemTab keys.
    this._all = VlanStatus.getAll();
  }
  public VlanStatusSet incl(VlanStatus $v) { // include a typed value
    // The marker is never read; incl and excl return this for chaining.
    _elemTab.put($v, Boolean.TRUE);
    return this;
  }
  public VlanStatusSet excl(VlanStatus $v) { // exclude a typed value
    _elemTab.remove($v);
    return this;
  }
  public boolean contains(VlanStatus $v) { // test a typed value
    return _elemTab.containsKey($v);
  }
}
