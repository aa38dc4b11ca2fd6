package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class ProtocolSet extends SetBase {

  public ProtocolSet() {
    // The base set's universe is every Protocol constant known when this set is built.
    _all = Protocol.getAll();
  }

  /** Includes value <code>v</code> into the set and returns this set */
  public ProtocolSet incl(Protocol v) {
    // contains checks key presence alone; TRUE is a placeholder.
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  /** Excludes value <code>v</code> from the set and returns this set */
  public ProtocolSet excl(Protocol v) {
    _elemTab.remove(v);
    return this;
  }

  /** Tests inclusion of value <code>v</code> in set and returns <code>true</code>
    * if <code>v</code> is included in set, <code>false</code> otherwise
    */
  public boolean contains(Protocol v) {
    return _elemTab.containsKey(v);
  }
}
