/*
 * Binds a table column of enum cells to Action_L3_L4_connections_Protocol. Each cell is read back
 * from the base column as an Integer index and resolved through lookupIndex, and the choice labels
 * are the constants' labels, unlike the matching field, which uses descriptions.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public
class Action_L3_L4_connections_ProtocolColumn extends EnumColumnBD {
  public Action_L3_L4_connections_Protocol appVal (Action_L3_L4_connections_Protocol v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public Action_L3_L4_connections_Protocol addVal (int row, Action_L3_L4_connections_Protocol v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  public Action_L3_L4_connections_Protocol removeVal (int row) {
    // Fetches the old value before removal so it can be returned; a row whose index is missing or
    // out of range yields null.
    Action_L3_L4_connections_Protocol ov=getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public Action_L3_L4_connections_Protocol setVal (int row, Action_L3_L4_connections_Protocol v) {
    Action_L3_L4_connections_Protocol ov=getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public Action_L3_L4_connections_Protocol getVal (int row) {
    return Action_L3_L4_connections_Protocol.lookupIndex((Integer) baseGetVal(row));
  }

  public int g$getNumberOfLabels () {
    return Action_L3_L4_connections_Protocol.getAll().length;
  }

  public String g$getLabel (int i) {
    return Action_L3_L4_connections_Protocol.getAll()[i].getLabel();
  }

  public static Action_L3_L4_connections_ProtocolColumn create (String alias) {
    Action_L3_L4_connections_ProtocolColumn c=new Action_L3_L4_connections_ProtocolColumn();
    c.setAlias(alias);
    return c;
  }
}
