/*
 * A set of Status constants kept as keys of the inherited table. incl and excl return the set
 * itself, so calls can be chained.
 */
package com.cisco.nm.dice.base;

import com.cisco.nm.util.enum_.SetBase;

public final class StatusSet
  extends SetBase {

  public StatusSet () {
    _all = Status.getAll();
  }

  public StatusSet incl (Status v) {
    _elemTab.put(v,Boolean.TRUE);
    return this;
  }

  public StatusSet excl (Status v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains (Status v) {
    return _elemTab.containsKey(v);
  }

}
