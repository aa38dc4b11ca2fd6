/*
 * Holds one telephony inspection mode in a field, stored via the base class and read back by
 * mapping the base index through lookupIndex. An index outside _All therefore reads as null, and
 * getStringVal returns null too. create sets the alias before the value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L7_Telephony_Appl_Inspection_ModeField extends com.cisco.nm.uid.base.EnumFieldBD
{
  public
  final Action_L7_Telephony_Appl_Inspection_Mode setVal(Action_L7_Telephony_Appl_Inspection_Mode v)
  {
    Action_L7_Telephony_Appl_Inspection_Mode ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public
  final Action_L7_Telephony_Appl_Inspection_Mode getVal()
  {
    return com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Telephony_Appl_Inspection_Mode.lookupIndex(g$getIndex());
  }

  public
  final java.lang.String getStringVal()
  {
    Action_L7_Telephony_Appl_Inspection_Mode v = getVal();
    return v == null ? null : v.toString();
  }

  public
  final int g$getNumberOfLabels()
  {
    return com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Telephony_Appl_Inspection_Mode.getAll().length;
  }

  public
  final java.lang.String g$getLabel(int i)
  {
    // Returns the description, and i must lie between 0 and g$getNumberOfLabels()-1.
    return com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Telephony_Appl_Inspection_Mode.getAll()[i].getDescr();
  }

  public static
  Action_L7_Telephony_Appl_Inspection_ModeField create(String alias, Action_L7_Telephony_Appl_Inspection_Mode value)
  {
    Action_L7_Telephony_Appl_Inspection_ModeField f = new Action_L7_Telephony_Appl_Inspection_ModeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
