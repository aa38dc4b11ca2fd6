/*
 * Set of UrqlState values kept as keys in the base table; incl and excl return the set so calls
 * can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.enum_.SetBase;

public final class UrqlStateSet extends SetBase {

  public UrqlStateSet() 
  { _all = UrqlState.getAll(); }

  public UrqlStateSet incl(UrqlState v) 
  { _elemTab.put(v, Boolean.TRUE); return this; }

  public UrqlStateSet excl(UrqlState v) 
  { _elemTab.remove(v); return this; }

  public boolean contains(UrqlState v) 
  { return _elemTab.containsKey(v); }

  
}
