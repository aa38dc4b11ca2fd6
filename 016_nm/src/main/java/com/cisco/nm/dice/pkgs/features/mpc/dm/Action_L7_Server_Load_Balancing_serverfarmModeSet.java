/*
 * Holds a set of serverfarm-mode constants, where a constant is a member when it is a key in the
 * base element table mapped to Boolean.TRUE. incl and excl return the set itself so calls can
 * chain, e.g. new set().incl(a).excl(b).
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public final class Action_L7_Server_Load_Balancing_serverfarmModeSet extends com.cisco.nm.util.enum_.SetBase
{
  public
  Action_L7_Server_Load_Balancing_serverfarmModeSet()
  {
    // The universe is the array getAll returns at construction time.
    _all = Action_L7_Server_Load_Balancing_serverfarmMode.getAll();
  }

  public
  Action_L7_Server_Load_Balancing_serverfarmModeSet incl(Action_L7_Server_Load_Balancing_serverfarmMode v)
  {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public
  Action_L7_Server_Load_Balancing_serverfarmModeSet excl(Action_L7_Server_Load_Balancing_serverfarmMode v)
  {
    _elemTab.remove(v);
    return this;
  }

  public
  boolean contains(Action_L7_Server_Load_Balancing_serverfarmMode v)
  {
    return _elemTab.containsKey(v);
  }
}
