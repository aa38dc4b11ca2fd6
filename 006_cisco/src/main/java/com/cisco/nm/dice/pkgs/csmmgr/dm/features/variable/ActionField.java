/*
 * Holds a single Action value as an index into Action.getAll(). Its labels are the constants'
 * descriptions, e.g. Halt/Reboot rather than halt_reboot.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

public class ActionField extends com.cisco.nm.uid.base.EnumFieldBD {

  public ActionField() {
  }

   /**
    * Returns the value held before the change, or null if none was set.
    */
   final public Action setVal (Action v) {
    Action ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  final public Action getVal() {
    return Action.lookupIndex(g$getIndex());
  }
  final public String getStringVal() {
    Action v = getVal();
    return (v == null) ? null : v.toString();
  }
  final public int g$getNumberOfLabels() { return Action.getAll().length; }
  final public String g$getLabel(int i) { return Action.getAll()[i].getDescr(); }

  /**
   * The alias is set before the initial value.
   */
  public static ActionField create(String alias,Action value) {
    ActionField f = new ActionField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }


}
