package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 Represents an enumeration-set for the
 enumeration data-type Requestgettype.
 An enumeration-set element refers to zero or multiple
 enumeration literals of the corresponding enumeration.
 @see com.cisco.nm.dice.pkgs.features.probes.dm.Requestgettype
 */
public final class RequestgettypeSet extends SetBase {

  /**
   * Keeps the array current at construction. Later extendWith calls replace Requestgettype's
   * array, not this one.
   */
  public RequestgettypeSet() {
    _all = Requestgettype.getAll();
  }

  public RequestgettypeSet incl(Requestgettype v) {
    // Boolean.TRUE is only a membership marker.
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public RequestgettypeSet excl(Requestgettype v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(Requestgettype v) {
    return _elemTab.containsKey(v);
  }

}
