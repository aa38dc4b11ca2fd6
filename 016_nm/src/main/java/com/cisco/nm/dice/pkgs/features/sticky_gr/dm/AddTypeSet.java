/*
 * Set of AddType entries kept as the keys of _elemTab; incl and excl return this so calls can be
 * chained.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class AddTypeSet extends SetBase {

  /**
   * AddTypeSet.
   */
  public AddTypeSet() {
    _all = AddType.getAll();
  }

  public AddTypeSet incl(AddType v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public AddTypeSet excl(AddType v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(AddType v) {
    return _elemTab.containsKey(v);
  }
};
