/*
 * Set of KeepaliveNamedType constants backed by _elemTab, where each member maps to Boolean.TRUE;
 * incl and excl return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.util.enum_.SetBase;

public final class KeepaliveNamedTypeSet extends SetBase {
  public KeepaliveNamedTypeSet() { _all = KeepaliveNamedType.getAll(); }
  public KeepaliveNamedTypeSet incl(KeepaliveNamedType v) { _elemTab.put(v, Boolean.TRUE); return this; }
  public KeepaliveNamedTypeSet excl(KeepaliveNamedType v) { _elemTab.remove(v); return this; }
  public boolean contains(KeepaliveNamedType v) { return _elemTab.containsKey(v); }
}
