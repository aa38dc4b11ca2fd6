/*
 * A set of BalanceMethods constants stored as keys of _elemTab; membership tests use containsKey,
 * and duplicate inclusions collapse.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class BalanceMethodsSet extends SetBase {

public BalanceMethodsSet()
{
   // Holds the array from construction time; constants added afterwards by extendWith are missing
   // from it.
   _all = BalanceMethods.getAll();
}

public BalanceMethodsSet incl(BalanceMethods v)
{
   _elemTab.put(v, Boolean.TRUE);
   return this;
}

public BalanceMethodsSet excl(BalanceMethods v)
{
   // Removing a constant that is absent changes nothing; the method still returns this for
   // chaining.
   _elemTab.remove(v);
   return this;
}

public boolean contains(BalanceMethods v)
{
   return _elemTab.containsKey(v);
}


}
