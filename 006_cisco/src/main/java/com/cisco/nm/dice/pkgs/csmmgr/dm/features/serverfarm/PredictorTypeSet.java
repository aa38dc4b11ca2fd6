/*
 * Chainable set of PredictorType constants; contains tests for key presence in the inherited
 * element table.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.util.enum_.SetBase;

public final class PredictorTypeSet
    extends SetBase
{
  public PredictorTypeSet()
  {
    // A later extendWith replaces PredictorType's array, and this stored reference does not follow
    // that change.
    _all = PredictorType.getAll();
  }
  public PredictorTypeSet incl(PredictorType value)
  {
    _elemTab.put(value, Boolean.TRUE);
    return this;
  }
  public PredictorTypeSet excl(PredictorType value)
  {
    _elemTab.remove(value);
    return this;
  }
  public boolean contains(PredictorType value)
  {
    return _elemTab.containsKey(value);
  }
}
