/*
 * Set of ACLCMD constants kept as keys of _elemTab; incl and excl return this for chaining.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.SetBase;

public final class ACLCMDSet extends SetBase
{
  public ACLCMDSet() { _all = ACLCMD.getAll(); }

  public ACLCMDSet incl(ACLCMD v)
  { _elemTab.put(v, Boolean.TRUE); return this; }

  public ACLCMDSet excl(ACLCMD v)
  { _elemTab.remove(v); return this; }

  public boolean contains(ACLCMD v)
  { return _elemTab.containsKey(v); } 
}
