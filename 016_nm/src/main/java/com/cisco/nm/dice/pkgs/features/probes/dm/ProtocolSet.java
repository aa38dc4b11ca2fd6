package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 Represents an enumeration-set for the
 enumeration data-type Protocol.
 An enumeration-set element refers to zero or multiple
 enumeration literals of the corresponding enumeration.
 @see com.cisco.nm.dice.pkgs.features.probes.dm.Protocol
 */
public final class ProtocolSet extends SetBase {

  /**
   * Captures the literal array at construction. Literals added later through Protocol.extendWith
   * are not in this set's _all.
   */
  public ProtocolSet() {
    _all = Protocol.getAll();
  }

  public ProtocolSet incl(Protocol v) {
    // Boolean.TRUE only marks membership; the key is what counts.
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public ProtocolSet excl(Protocol v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(Protocol v) {
    return _elemTab.containsKey(v);
  }

}
