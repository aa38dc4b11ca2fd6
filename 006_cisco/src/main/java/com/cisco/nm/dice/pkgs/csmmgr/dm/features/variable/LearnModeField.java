/*
 * Holds one LearnMode value as an index into LearnMode.getAll(). The labels it offers are the
 * constants' descriptions, such as All Traffic.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

public class LearnModeField extends com.cisco.nm.uid.base.EnumFieldBD {

  public LearnModeField() {
  }

   /**
    * The old value is read first so it can be returned after the new one is stored.
    */
   final public LearnMode setVal (LearnMode v) {
    LearnMode ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  final public LearnMode getVal() {
    return LearnMode.lookupIndex(g$getIndex());
  }
  /**
   * Gives null when no constant is selected, instead of failing on toString.
   */
  final public String getStringVal() {
    LearnMode v = getVal();
    return (v == null) ? null : v.toString();
  }
  final public int g$getNumberOfLabels() { return LearnMode.getAll().length; }
  final public String g$getLabel(int i) { return LearnMode.getAll()[i].getDescr(); }

  public static LearnModeField create(String alias,LearnMode value) {
    LearnModeField f = new LearnModeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }


}
