/*
 * Set of ServerFarmType values kept as keys in the inherited _elemTab map. Adding a duplicate just
 * overwrites the key, and incl and excl return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class ServerFarmTypeSet extends SetBase
{
  /**
   * Points the base class's _all at the full list of ServerFarmType values.
   */
  public ServerFarmTypeSet() { _all = ServerFarmType.getAll(); }
  public ServerFarmTypeSet incl(ServerFarmType v) { _elemTab.put(v, Boolean.TRUE); return this;}
  public ServerFarmTypeSet excl(ServerFarmType v) { _elemTab.remove(v); return this;}
  public boolean contains(ServerFarmType v) { return _elemTab.containsKey(v);}
}
