/*
 * A mutable set of WebVPNEncapType values. Members are the keys of the inherited _elemTab, each
 * mapped to Boolean.TRUE, and _all lists every defined type. incl and excl return this so calls
 * can be chained.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class WebVPNEncapTypeSet extends SetBase {

  public WebVPNEncapTypeSet() {
    _all = WebVPNEncapType.getAll();
  }

  public WebVPNEncapTypeSet incl(com.cisco.nm.dice.pkgs.features.interfaces.dm.WebVPNEncapType v) {
    _elemTab.put(v, Boolean.TRUE);  return this;
  }

  public WebVPNEncapTypeSet excl(com.cisco.nm.dice.pkgs.features.interfaces.dm.WebVPNEncapType v) {
    _elemTab.remove(v);  return this;
  }

  public boolean contains(com.cisco.nm.dice.pkgs.features.interfaces.dm.WebVPNEncapType v) {
    return _elemTab.containsKey(v);
  }

//=============================================================================
}
