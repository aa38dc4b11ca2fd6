/*
 * A set of UDLDState values, held as keys of the inherited _elemTab map, with _all listing every
 * defined state; incl and excl return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class UDLDStateSet extends SetBase {

  public UDLDStateSet() {
    _all = UDLDState.getAll();
  }

  public UDLDStateSet incl(com.cisco.nm.dice.pkgs.features.interfaces.dm.UDLDState v) {
    _elemTab.put(v, Boolean.TRUE);  return this;
  }

  public UDLDStateSet excl(com.cisco.nm.dice.pkgs.features.interfaces.dm.UDLDState v) {
    _elemTab.remove(v);  return this;
  }

  public boolean contains(com.cisco.nm.dice.pkgs.features.interfaces.dm.UDLDState v) {
    return _elemTab.containsKey(v);
  }

//=============================================================================
}
