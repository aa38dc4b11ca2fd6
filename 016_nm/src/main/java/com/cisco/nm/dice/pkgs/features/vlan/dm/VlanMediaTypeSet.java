package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class VlanMediaTypeSet extends SetBase {
  public VlanMediaTypeSet() {
    // The base gets every VlanMediaType; membership is the key set of _elemTab.
    this._all = VlanMediaType.getAll();
  }
  public VlanMediaTypeSet incl(VlanMediaType $v) { // include a typed value
    // Boolean.TRUE is only a marker; incl and excl return this so calls chain.
    _elemTab.put($v, Boolean.TRUE);
    return this;
  }
  public VlanMediaTypeSet excl(VlanMediaType $v) { // exclude a typed value
    _elemTab.remove($v);
    return this;
  }
  public boolean contains(VlanMediaType $v) { // test a typed value
    return _elemTab.containsKey($v);
  }
}
