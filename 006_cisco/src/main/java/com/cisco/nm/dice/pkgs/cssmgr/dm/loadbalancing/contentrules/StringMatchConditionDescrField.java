/*
 * Wraps one StringMatchConditionDescr choice as a field: the base class keeps an index that getVal
 * maps back through lookupIndex, and the label methods offer each constant's descriptive text.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

public class StringMatchConditionDescrField extends EnumFieldBD {

  public final StringMatchConditionDescr setVal(StringMatchConditionDescr v) {
    StringMatchConditionDescr ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  /**
   * lookupIndex returns null for a null or out-of-range index, so an unset field reads as null.
   */
  public final StringMatchConditionDescr getVal() {
    return StringMatchConditionDescr.lookupIndex(g$getIndex());
  }

  public final String getStringVal() {
    StringMatchConditionDescr v = getVal();
    return  (v == null) ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return StringMatchConditionDescr.getAll().length;
  }

  /**
   * Uses getDescr rather than getLabel, the way the columns do, so a choice shows its description
   * text, such as "First Service Match".
   */
  public final String g$getLabel(int i) { return StringMatchConditionDescr.getAll()[i].getDescr(); }

  /** Creates a <code>StringMatchConditionDescrField</code> with given <code>alias</code>
    * name.
    * The field is initialized with <code>value</code>.
    */
  public static StringMatchConditionDescrField create(String alias, StringMatchConditionDescr value) {
    StringMatchConditionDescrField f = new StringMatchConditionDescrField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
