/*
 * Stores one management action mode per row through base-class calls and reads each row back by
 * passing its stored Integer index to lookupIndex. appVal and addVal return their argument, while
 * setVal and removeVal return the row's previous value. The label accessors list the enum's labels
 * in getAll order.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_Mgmt_ModeColumn extends com.cisco.nm.uid.base.EnumColumnBD
{
  public
  Action_Mgmt_Mode appVal(Action_Mgmt_Mode v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public
  Action_Mgmt_Mode addVal(int row, Action_Mgmt_Mode v)
  {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  public
  Action_Mgmt_Mode removeVal(int row)
  {
    Action_Mgmt_Mode ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public
  Action_Mgmt_Mode setVal(int row, Action_Mgmt_Mode v)
  {
    Action_Mgmt_Mode ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public
  Action_Mgmt_Mode getVal(int row)
  {
    // A row whose index maps to no constant reads as null.
    return Action_Mgmt_Mode.lookupIndex((java.lang.Integer)baseGetVal(row));
  }

  public
  int g$getNumberOfLabels()
  {
    return com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Mgmt_Mode.getAll().length;
  }

  public
  java.lang.String g$getLabel(int i)
  {
    return com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Mgmt_Mode.getAll()[i].getLabel();
  }

  static public
  Action_Mgmt_ModeColumn create(String alias)
  {
    Action_Mgmt_ModeColumn c = new Action_Mgmt_ModeColumn();
    c.setAlias(alias);
    return c;
  }
}
