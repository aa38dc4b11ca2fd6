/*
 * Set of KeepaliveState constants kept as keys of _elemTab, with _all set to the shared getAll()
 * array; incl and excl return this.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.util.enum_.SetBase;

public final class KeepaliveStateSet extends SetBase {
  public KeepaliveStateSet() { _all = KeepaliveState.getAll(); }
  public KeepaliveStateSet incl(KeepaliveState v) { _elemTab.put(v, Boolean.TRUE); return this; }
  public KeepaliveStateSet excl(KeepaliveState v) { _elemTab.remove(v); return this; }
  public boolean contains(KeepaliveState v) { return _elemTab.containsKey(v); }
}
