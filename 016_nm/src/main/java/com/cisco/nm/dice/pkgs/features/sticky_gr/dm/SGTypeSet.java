/*
 * Set of SGType entries kept as keys of _elemTab; incl and excl return this so calls chain.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class SGTypeSet extends SetBase {

  /**
   * SGTypeSet.
   */
  public SGTypeSet() {
    _all = SGType.getAll();
  }

  public SGTypeSet incl(SGType v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public SGTypeSet excl(SGType v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(SGType v) {
    return _elemTab.containsKey(v);
  }
};
