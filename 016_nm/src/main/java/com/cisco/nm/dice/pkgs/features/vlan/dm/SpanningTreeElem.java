package com.cisco.nm.dice.pkgs.features.vlan.dm;

/**
 * One VLAN's name and state. toString prints them as name:state, for example VLAN10:forwarding,
 * with null for a missing state.
 */
class SpanningTreeElem {
  String _name;
  String _state;

  public String toString() {
    return _name + ":" + _state;
  }

}
