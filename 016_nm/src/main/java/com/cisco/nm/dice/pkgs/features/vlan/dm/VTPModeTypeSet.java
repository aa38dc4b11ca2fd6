package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class VTPModeTypeSet extends SetBase {
  public VTPModeTypeSet() {
    // The base gets the full VTPModeType list; members are _elemTab keys.
    this._all = VTPModeType.getAll();
  }
  public VTPModeTypeSet incl(VTPModeType $v) { // include a typed value
    // The marker value is never read by contains; re-including a member changes nothing.
    _elemTab.put($v, Boolean.TRUE);
    return this;
  }
  public VTPModeTypeSet excl(VTPModeType $v) { // exclude a typed value
    _elemTab.remove($v);
    return this;
  }
  public boolean contains(VTPModeType $v) { // test a typed value
    return _elemTab.containsKey($v);
  }
}
