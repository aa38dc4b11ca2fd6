/*
 * Set of cipher suite algorithms, kept as keys of the base element table, with the full
 * enumeration as its universe. incl and excl return the set itself so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class CipherSuiteAlgorithmSet
    extends SetBase
{
  public CipherSuiteAlgorithmSet() {
    _all = CipherSuiteAlgorithm.getAll();
  }
  public CipherSuiteAlgorithmSet incl(CipherSuiteAlgorithm v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }
  public CipherSuiteAlgorithmSet excl(CipherSuiteAlgorithm v) {
    _elemTab.remove(v);
    return this;
  }
  public boolean contains(CipherSuiteAlgorithm v) {
    return _elemTab.containsKey(v);
  }
}
