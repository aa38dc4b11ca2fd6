/*
 * A set of BooleanStatus constants marked as keys of _elemTab with Boolean.TRUE; re-including a
 * member changes nothing.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class BooleanStatusSet extends SetBase {

public BooleanStatusSet()
{
   // Takes the array as it stands now; a later extendWith creates a new array that this set does
   // not see.
   _all = BooleanStatus.getAll();
}

public BooleanStatusSet incl(BooleanStatus v)
{
   _elemTab.put(v, Boolean.TRUE);
   // Returns this so that several inclusions can be chained.
   return this;
}

public BooleanStatusSet excl(BooleanStatus v)
{
   _elemTab.remove(v);
   return this;
}

public boolean contains(BooleanStatus v)
{
   return _elemTab.containsKey(v);
}


}
