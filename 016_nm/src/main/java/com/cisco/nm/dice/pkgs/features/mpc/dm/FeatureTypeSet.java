/*
 * Holds a set of FeatureType items in the base class's element table, with incl and excl returning
 * the set so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class FeatureTypeSet extends SetBase {

  public FeatureTypeSet() {
    super();
    // Takes the item array current at construction; items added later by extendWith are not in
    // this set's list of all items.
    _all= FeatureType.getAll();
  }

  public FeatureTypeSet incl(FeatureType v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public FeatureTypeSet excl(FeatureType v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(FeatureType v) {
    return _elemTab.containsKey(v);
  }
}
