package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.util.enum_.SetBase;

/**
 * This class represents a set of ModuleStatusType objects.
 * @see com.cisco.nm.util.enum_.SetBase
 * @see ModuleStatusType
 * @see ModuleStatusTypeField
 */
public final class ModuleStatusTypeSet extends SetBase {

  public ModuleStatusTypeSet() {
    _all = ModuleStatusType.getAll();
  }

  /**
   * Membership is key presence in _elemTab. Including a value twice leaves one entry. Returns this
   * so calls can be chained.
   */
  public ModuleStatusTypeSet incl(ModuleStatusType v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public ModuleStatusTypeSet excl(ModuleStatusType v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(ModuleStatusType v) {
    return _elemTab.containsKey(v);
  }

}
