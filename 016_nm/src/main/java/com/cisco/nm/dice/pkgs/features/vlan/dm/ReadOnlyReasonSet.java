package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class ReadOnlyReasonSet extends SetBase {
  public ReadOnlyReasonSet() {
    // The base gets every ReadOnlyReason value; membership lives in _elemTab keys.
    this._all = ReadOnlyReason.getAll();
  }
  public ReadOnlyReasonSet incl(ReadOnlyReason $v) { // include a typed value
    // Boolean.TRUE is only a marker; incl and excl return this for chaining.
    _elemTab.put($v, Boolean.TRUE);
    return this;
  }
  public ReadOnlyReasonSet excl(ReadOnlyReason $v) { // exclude a typed value
    _elemTab.remove($v);
    return this;
  }
  public boolean contains(ReadOnlyReason $v) { // test a typed value
    return _elemTab.containsKey($v);
  }
}
