/*
 * Stores Action values in a column of the base column type, one per row, held there as positions
 * in Action.getAll(). Each typed accessor converts between those positions and Action constants.
 * The column labels are the constants' short labels.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

public class ActionColumn extends com.cisco.nm.uid.base.EnumColumnBD {

  public ActionColumn() {
  }

   public Action appVal (Action v) {
    g$appBaseVal_FromImpl(v); return v;
  }

  public Action addVal (int row, Action v) {
    g$addBaseVal_FromImpl(row, v); return v;
  }

  /**
   * Reads the old value before removal, so the caller gets back what was removed; an empty or
   * out-of-range slot gives null.
   */
  public Action removeVal (int row) {
    Action ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public Action setVal (int row, Action v) {
    Action ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  /**
   * The stored cell is cast to Integer and resolved by position, so any other stored type fails
   * the cast.
   */
  public Action getVal (int row) {
    return Action.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() { return Action.getAll().length; }
  public String g$getLabel(int i) { return Action.getAll()[i].getLabel(); }

  public static ActionColumn create(String alias) {
    ActionColumn c = new ActionColumn();
    c.setAlias(alias);
    return c;
  }


}
