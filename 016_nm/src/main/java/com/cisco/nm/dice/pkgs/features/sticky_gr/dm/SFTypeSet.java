/*
 * Set of SFType entries kept as keys of _elemTab; incl and excl return this so calls chain.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class SFTypeSet extends SetBase {

  /**
   * SFTypeSet.
   */
  public SFTypeSet() {
    _all = SFType.getAll();
  }

  public SFTypeSet incl(SFType v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public SFTypeSet excl(SFType v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(SFType v) {
    return _elemTab.containsKey(v);
  }
};
