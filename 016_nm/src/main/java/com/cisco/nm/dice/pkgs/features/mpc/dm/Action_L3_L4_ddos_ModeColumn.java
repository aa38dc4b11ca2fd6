/*
 * Binds a table column of enum cells to Action_L3_L4_ddos_Mode. Each cell is read back from the
 * base column as an Integer index and resolved through lookupIndex, and the choice labels are the
 * constants' labels rather than descriptions.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public
class Action_L3_L4_ddos_ModeColumn extends EnumColumnBD {
  public Action_L3_L4_ddos_Mode appVal (Action_L3_L4_ddos_Mode v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public Action_L3_L4_ddos_Mode addVal (int row, Action_L3_L4_ddos_Mode v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  public Action_L3_L4_ddos_Mode removeVal (int row) {
    // Read before removal so the old value can be returned; bad indexes give null.
    Action_L3_L4_ddos_Mode ov=getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public Action_L3_L4_ddos_Mode setVal (int row, Action_L3_L4_ddos_Mode v) {
    Action_L3_L4_ddos_Mode ov=getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public Action_L3_L4_ddos_Mode getVal (int row) {
    return Action_L3_L4_ddos_Mode.lookupIndex((Integer) baseGetVal(row));
  }

  public int g$getNumberOfLabels () {
    return Action_L3_L4_ddos_Mode.getAll().length;
  }

  public String g$getLabel (int i) {
    return Action_L3_L4_ddos_Mode.getAll()[i].getLabel();
  }

  public static Action_L3_L4_ddos_ModeColumn create (String alias) {
    Action_L3_L4_ddos_ModeColumn c=new Action_L3_L4_ddos_ModeColumn();
    c.setAlias(alias);
    return c;
  }
}
