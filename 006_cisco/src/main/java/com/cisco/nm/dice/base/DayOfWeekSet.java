/*
 * A set of DayOfWeek constants kept as keys of the inherited table, with _all taken from
 * DayOfWeek.getAll() when the set is created.
 */
package com.cisco.nm.dice.base;

import com.cisco.nm.util.enum_.SetBase;

public final class DayOfWeekSet
  extends SetBase {

  public DayOfWeekSet () {
    _all = DayOfWeek.getAll();
  }

  public DayOfWeekSet incl (DayOfWeek v) {
    _elemTab.put(v,Boolean.TRUE);
    return this;
  }

  public DayOfWeekSet excl (DayOfWeek v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains (DayOfWeek v) {
    return _elemTab.containsKey(v);
  }

}
