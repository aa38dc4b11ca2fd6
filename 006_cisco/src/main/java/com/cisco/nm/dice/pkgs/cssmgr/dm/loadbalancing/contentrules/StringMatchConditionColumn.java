package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class StringMatchConditionColumn extends EnumColumnBD {

  /** Appends value <code>v</code> and returns it */
  public StringMatchCondition appVal(StringMatchCondition v) {
            g$appBaseVal_FromImpl(v);
            return v;
  }

  /** Adds value <code>v</code> in <code>row</code>
   */
  public StringMatchCondition addVal(int row, StringMatchCondition v) {
            g$addBaseVal_FromImpl(row, v);
            return v;
  }

  /** Deletes the value in <code>row</code> and returns it
   */
  public StringMatchCondition removeVal(int row) {
    // Read before removal so the removed value can be returned.
    StringMatchCondition ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  /** Sets value in <code>row</code> and returns the previously set value
   */
  public StringMatchCondition setVal(int row, StringMatchCondition v) {
    // Read first so the previous value is returned after the overwrite.
    StringMatchCondition ov = getVal(row);
            g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  /** Returns value in <code>row</code>
   */
  public StringMatchCondition getVal(int row) {
    // Rows hold an Integer index into getAll(); an index outside it gives null, and any
    // non-Integer stored value fails the cast.
    return StringMatchCondition.lookupIndex(((Integer)baseGetVal(row)));
  }

  /** Returns the number of labels of enumeration StringMatchCondition. */
  public int g$getNumberOfLabels() { return StringMatchCondition.getAll().length; }

  /** Returns the label of <code>i</code><sup>th</sup> enumeration constant in
    * StringMatchCondition. */
  public String g$getLabel(int i) { return StringMatchCondition.getAll()[i].getLabel(); }

  /** Creates a <code>StringMatchConditionColumn</code> with given <code>alias</code>
    * name
    */
  public static StringMatchConditionColumn create(String alias) {
    StringMatchConditionColumn c = new StringMatchConditionColumn();
    c.setAlias(alias);
    return c;
  }


}
