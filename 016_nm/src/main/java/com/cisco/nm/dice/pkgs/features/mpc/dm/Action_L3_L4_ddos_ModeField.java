/*
 * Holds one Action_L3_L4_ddos_Mode value, stored by the base field as an index and resolved
 * through lookupIndex, with the constants' descriptions as choice labels; create sets the alias
 * before the value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public
class Action_L3_L4_ddos_ModeField extends EnumFieldBD {
  public final Action_L3_L4_ddos_Mode setVal (Action_L3_L4_ddos_Mode v) {
    Action_L3_L4_ddos_Mode ov=getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final Action_L3_L4_ddos_Mode getVal () {
    return Action_L3_L4_ddos_Mode.lookupIndex(g$getIndex());
  }

  public final String getStringVal () {
    Action_L3_L4_ddos_Mode v=getVal();
    // Null when no valid index is set, so callers get null rather than text.
    return (v == null) ? null : v.toString();
  }

  public final int g$getNumberOfLabels () {
    return Action_L3_L4_ddos_Mode.getAll().length;
  }

  public final String g$getLabel (int i) {
    return Action_L3_L4_ddos_Mode.getAll()[i].getDescr();
  }

  public static Action_L3_L4_ddos_ModeField create (String alias, Action_L3_L4_ddos_Mode value) {
    Action_L3_L4_ddos_ModeField f=new Action_L3_L4_ddos_ModeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
