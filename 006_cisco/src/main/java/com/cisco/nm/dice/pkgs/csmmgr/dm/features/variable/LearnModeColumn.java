/*
 * Keeps a LearnMode value per row of the base column type, stored as a position in
 * LearnMode.getAll(). The typed methods convert between those positions and constants. The column
 * labels are the short labels, such as responses_only.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

public class LearnModeColumn extends com.cisco.nm.uid.base.EnumColumnBD {

  public LearnModeColumn() {
  }

   public LearnMode appVal (LearnMode v) {
    g$appBaseVal_FromImpl(v); return v;
  }

  public LearnMode addVal (int row, LearnMode v) {
    g$addBaseVal_FromImpl(row, v); return v;
  }

  /**
   * Captures the value before it is removed, so the return is what the row held; null if the row
   * resolved to nothing.
   */
  public LearnMode removeVal (int row) {
    LearnMode ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  /**
   * Returns the previous row value and stores the new one.
   */
  public LearnMode setVal (int row, LearnMode v) {
    LearnMode ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  /**
   * The cell must hold an Integer position, and a missing or out-of-range one yields null.
   */
  public LearnMode getVal (int row) {
    return LearnMode.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() { return LearnMode.getAll().length; }
  public String g$getLabel(int i) { return LearnMode.getAll()[i].getLabel(); }

  public static LearnModeColumn create(String alias) {
    LearnModeColumn c = new LearnModeColumn();
    c.setAlias(alias);
    return c;
  }


}
