package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class StringMatchConditionDescrColumn extends EnumColumnBD {

  /** Appends value <code>v</code> and returns it */
  public StringMatchConditionDescr appVal(StringMatchConditionDescr v) {
            // Returns v as given, not a value read back from the column.
            g$appBaseVal_FromImpl(v);
            return v;
  }

  /** Adds value <code>v</code> in <code>row</code>
   */
  public StringMatchConditionDescr addVal(int row, StringMatchConditionDescr v) {
            g$addBaseVal_FromImpl(row, v);
            return v;
  }

  /** Deletes the value in <code>row</code> and returns it
   */
  public StringMatchConditionDescr removeVal(int row) {
    // Read before removal so the removed value can be returned.
    StringMatchConditionDescr ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  /** Sets value in <code>row</code> and returns the previously set value
   */
  public StringMatchConditionDescr setVal(int row, StringMatchConditionDescr v) {
    // Read first so the previous value is returned after the overwrite.
    StringMatchConditionDescr ov = getVal(row);
            g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  /** Returns value in <code>row</code>
   */
  public StringMatchConditionDescr getVal(int row) {
    // Rows hold an Integer index into getAll(); an index outside it gives null, and any
    // non-Integer stored value fails the cast.
    return StringMatchConditionDescr.lookupIndex(((Integer)baseGetVal(row)));
  }

  /** Returns the number of labels of enumeration StringMatchConditionDescr. */
  public int g$getNumberOfLabels() { return StringMatchConditionDescr.getAll().length; }

  /** Returns the label of <code>i</code><sup>th</sup> enumeration constant in
    * StringMatchConditionDescr. */
  public String g$getLabel(int i) { return StringMatchConditionDescr.getAll()[i].getLabel(); }

  /** Creates a <code>StringMatchConditionDescrColumn</code> with given <code>alias</code>
    * name
    */
  public static StringMatchConditionDescrColumn create(String alias) {
    StringMatchConditionDescrColumn c = new StringMatchConditionDescrColumn();
    c.setAlias(alias);
    return c;
  }


}
