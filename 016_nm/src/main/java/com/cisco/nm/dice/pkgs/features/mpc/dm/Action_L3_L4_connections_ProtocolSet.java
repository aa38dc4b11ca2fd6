/*
 * Keeps a set of Action_L3_L4_connections_Protocol constants as keys in the inherited element
 * table, with the full range taken from getAll() when the set is built; incl and excl return the
 * set so calls chain.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final
class Action_L3_L4_connections_ProtocolSet extends SetBase {
  public Action_L3_L4_connections_ProtocolSet () {
    _all = Action_L3_L4_connections_Protocol.getAll();
  }

  public Action_L3_L4_connections_ProtocolSet incl (Action_L3_L4_connections_Protocol v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public Action_L3_L4_connections_ProtocolSet excl (Action_L3_L4_connections_Protocol v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains (Action_L3_L4_connections_Protocol v) {
    return _elemTab.containsKey(v);
  }
}
