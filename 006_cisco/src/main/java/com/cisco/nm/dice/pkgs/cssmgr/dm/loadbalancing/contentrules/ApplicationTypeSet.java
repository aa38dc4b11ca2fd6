/*
 * A set of ApplicationType constants kept as keys of _elemTab, each mapped to Boolean.TRUE.
 * Including a constant twice has no further effect.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class ApplicationTypeSet extends SetBase {

public ApplicationTypeSet()
{
   // Captures the array as it is now; a later extendWith assigns a new array, and a set built
   // before that keeps the old one.
   _all = ApplicationType.getAll();
}

public ApplicationTypeSet incl(ApplicationType v)
{
   _elemTab.put(v, Boolean.TRUE);
   // Returns this so that calls can be chained.
   return this;
}

public ApplicationTypeSet excl(ApplicationType v)
{
   _elemTab.remove(v);
   return this;
}

public boolean contains(ApplicationType v)
{
   return _elemTab.containsKey(v);
}


}
