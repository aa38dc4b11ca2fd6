/*
 * Holds one Action_L3_L4_connections_Protocol value, stored as an index by the base field and
 * resolved through lookupIndex, with the constants' descriptions as choice labels. create sets the
 * alias before the value and returns the ready field.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public
class Action_L3_L4_connections_ProtocolField extends EnumFieldBD {
  public final Action_L3_L4_connections_Protocol setVal (Action_L3_L4_connections_Protocol v) {
    // The previous value is returned and may be null.
    Action_L3_L4_connections_Protocol ov=getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final Action_L3_L4_connections_Protocol getVal () {
    return Action_L3_L4_connections_Protocol.lookupIndex(g$getIndex());
  }

  public final String getStringVal () {
    Action_L3_L4_connections_Protocol v=getVal();
    // Null when no valid index is set.
    return (v == null) ? null : v.toString();
  }

  public final int g$getNumberOfLabels () {
    return Action_L3_L4_connections_Protocol.getAll().length;
  }

  public final String g$getLabel (int i) {
    return Action_L3_L4_connections_Protocol.getAll()[i].getDescr();
  }

  public static Action_L3_L4_connections_ProtocolField create (String alias, Action_L3_L4_connections_Protocol value) {
    Action_L3_L4_connections_ProtocolField f=new Action_L3_L4_connections_ProtocolField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
