/*
 * Wraps one StringMatchCondition choice as a field whose stored index getVal turns back into a
 * constant, while the label list offers each constant's hyphenated description.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

public class StringMatchConditionField extends EnumFieldBD {

  public final StringMatchCondition setVal(StringMatchCondition v) {
    StringMatchCondition ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final StringMatchCondition getVal() {
    return StringMatchCondition.lookupIndex(g$getIndex());
  }

  public final String getStringVal() {
    StringMatchCondition v = getVal();
    // getVal yields null when the index is null or outside getAll, so getStringVal passes that
    // null on.
    return  (v == null) ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return StringMatchCondition.getAll().length;
  }

  public final String g$getLabel(int i) { return StringMatchCondition.getAll()[i].getDescr(); }

  /** Creates a <code>StringMatchConditionField</code> with given <code>alias</code>
    * name.
    * The field is initialized with <code>value</code>.
    */
  public static StringMatchConditionField create(String alias, StringMatchCondition value) {
    StringMatchConditionField f = new StringMatchConditionField();
    f.setAlias(alias);
    // The value is set after the alias, and the old value that setVal returns is dropped here.
    f.setVal(value);
    return f;
  }
}
