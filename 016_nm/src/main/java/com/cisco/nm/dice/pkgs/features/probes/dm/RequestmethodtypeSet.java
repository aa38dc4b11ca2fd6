package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 Represents an enumeration-set for the
 enumeration data-type Requestmethodtype.
 An enumeration-set element refers to zero or multiple
 enumeration literals of the corresponding enumeration.
 @see com.cisco.nm.dice.pkgs.features.probes.dm.Requestmethodtype
 */
public final class RequestmethodtypeSet extends SetBase {

  /**
   * Holds the literal array current at construction. Literals added afterwards by extendWith are
   * not included.
   */
  public RequestmethodtypeSet() {
    _all = Requestmethodtype.getAll();
  }

  public RequestmethodtypeSet incl(Requestmethodtype v) {
    // Boolean.TRUE only marks membership; the key alone matters.
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public RequestmethodtypeSet excl(Requestmethodtype v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(Requestmethodtype v) {
    return _elemTab.containsKey(v);
  }

}
