/*
 * Set of conditions kept as keys of _elemTab with Boolean.TRUE markers. incl and excl return this,
 * so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.enum_.SetBase;

public final class HeaderFieldConditionSet extends SetBase
{

  /**
   * Takes the _All array as it stands now. A later extendWith replaces that array, so this set
   * does not see the added constants.
   */
  public HeaderFieldConditionSet() {
    _all = HeaderFieldCondition.getAll();
  }

  public HeaderFieldConditionSet incl(HeaderFieldCondition v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public HeaderFieldConditionSet excl(HeaderFieldCondition v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(HeaderFieldCondition v) {
    return _elemTab.containsKey(v);
  }

}
