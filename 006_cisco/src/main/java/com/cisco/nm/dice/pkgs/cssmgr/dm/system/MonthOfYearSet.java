/*
 * A set of `MonthOfYear` entries kept as keys of `_elemTab`; `incl` and `excl` return the set
 * itself so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

public final class MonthOfYearSet extends com.cisco.nm.util.enum_.SetBase
{
  public MonthOfYearSet()
  {
    // Keeps the array current at construction, so later `extendWith` calls are not reflected in
    // this set's `_all`.
    _all = MonthOfYear.getAll();
  }
  public MonthOfYearSet incl(MonthOfYear v)
  {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }
  public MonthOfYearSet excl(MonthOfYear v)
  {
    _elemTab.remove(v);
    return this;
  }
  public boolean contains(MonthOfYear v)
  {
    return _elemTab.containsKey(v);
  }
}
