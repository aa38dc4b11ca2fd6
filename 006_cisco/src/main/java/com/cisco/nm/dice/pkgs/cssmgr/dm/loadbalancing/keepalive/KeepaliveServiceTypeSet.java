/*
 * Set of KeepaliveServiceType constants; incl and excl update _elemTab and return this so calls
 * can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.util.enum_.SetBase;

public final class KeepaliveServiceTypeSet extends SetBase {
  public KeepaliveServiceTypeSet() { _all = KeepaliveServiceType.getAll(); }
  /**
   * Membership rests on the key alone; the stored Boolean.TRUE is never read here.
   */
  public KeepaliveServiceTypeSet incl(KeepaliveServiceType v) { _elemTab.put(v, Boolean.TRUE); return this; }
  public KeepaliveServiceTypeSet excl(KeepaliveServiceType v) { _elemTab.remove(v); return this; }
  public boolean contains(KeepaliveServiceType v) { return _elemTab.containsKey(v); }
}
