/*
 * Holds a set of telephony inspection modes, where membership is a constant's presence as a key in
 * the base element table; incl and excl return the set for chaining.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public final class Action_L7_Telephony_Appl_Inspection_ModeSet extends com.cisco.nm.util.enum_.SetBase
{
  public
  Action_L7_Telephony_Appl_Inspection_ModeSet()
  {
    // Keeps the array getAll returns now, because extendWith later replaces that array instead of
    // changing it.
    _all = Action_L7_Telephony_Appl_Inspection_Mode.getAll();
  }

  public
  Action_L7_Telephony_Appl_Inspection_ModeSet incl(Action_L7_Telephony_Appl_Inspection_Mode v)
  {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public
  Action_L7_Telephony_Appl_Inspection_ModeSet excl(Action_L7_Telephony_Appl_Inspection_Mode v)
  {
    _elemTab.remove(v);
    return this;
  }

  public
  boolean contains(Action_L7_Telephony_Appl_Inspection_Mode v)
  {
    return _elemTab.containsKey(v);
  }
}
