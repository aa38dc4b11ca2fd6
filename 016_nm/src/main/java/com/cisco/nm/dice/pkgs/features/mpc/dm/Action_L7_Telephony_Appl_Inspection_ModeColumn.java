/*
 * Stores one telephony inspection mode per row for table-style data, through base-class calls.
 * Values are read back by passing the stored Integer index to lookupIndex. appVal and addVal
 * return their argument, while setVal and removeVal return the value that was in the row.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L7_Telephony_Appl_Inspection_ModeColumn extends com.cisco.nm.uid.base.EnumColumnBD
{
  public
  Action_L7_Telephony_Appl_Inspection_Mode appVal(Action_L7_Telephony_Appl_Inspection_Mode v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public
  Action_L7_Telephony_Appl_Inspection_Mode addVal(int row, Action_L7_Telephony_Appl_Inspection_Mode v)
  {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  public
  Action_L7_Telephony_Appl_Inspection_Mode removeVal(int row)
  {
    // The value is read before removal, since afterwards the row no longer holds it.
    Action_L7_Telephony_Appl_Inspection_Mode ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public
  Action_L7_Telephony_Appl_Inspection_Mode setVal(int row, Action_L7_Telephony_Appl_Inspection_Mode v)
  {
    Action_L7_Telephony_Appl_Inspection_Mode ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public
  Action_L7_Telephony_Appl_Inspection_Mode getVal(int row)
  {
    return Action_L7_Telephony_Appl_Inspection_Mode.lookupIndex((java.lang.Integer)baseGetVal(row));
  }

  public
  int g$getNumberOfLabels()
  {
    return com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Telephony_Appl_Inspection_Mode.getAll().length;
  }

  public
  java.lang.String g$getLabel(int i)
  {
    // Column choices use labels, while the matching field class uses descriptions.
    return com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Telephony_Appl_Inspection_Mode.getAll()[i].getLabel();
  }

  static public
  Action_L7_Telephony_Appl_Inspection_ModeColumn create(String alias)
  {
    Action_L7_Telephony_Appl_Inspection_ModeColumn c = new Action_L7_Telephony_Appl_Inspection_ModeColumn();
    c.setAlias(alias);
    return c;
  }
}
