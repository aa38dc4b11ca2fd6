package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan;

import com.cisco.nm.util.enum_.SetBase;

public final class CSMVlanTypeSet extends SetBase {
  public CSMVlanTypeSet() {
    super();
    // Every CSMVlanType value is supplied to the base set.
    _all = CSMVlanType.getAll();
  }
  
  /**
   * Add the given enum value to the set.
   */
  public CSMVlanTypeSet incl(CSMVlanType anEnum) {
    // Only the key matters; Boolean.TRUE is a marker, and adding a value twice keeps one entry.
    _elemTab.put(anEnum, Boolean.TRUE);
    return this;
  }
  
  /**
   * Exclude the given enum value from the set.
   */
  public CSMVlanTypeSet excl(CSMVlanType anEnum) {
    _elemTab.remove(anEnum);
    return this;
  }
  
  /**
   * Returns true if the given enum value is
   * in the set.
   */
  public boolean contains(CSMVlanType anEnum) {
    return _elemTab.containsKey(anEnum);
  }
}
