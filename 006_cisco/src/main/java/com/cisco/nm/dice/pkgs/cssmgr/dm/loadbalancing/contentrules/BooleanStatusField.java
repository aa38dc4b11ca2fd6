/*
 * A single BooleanStatus value held as an index into getAll(), whose choices are labelled with
 * descriptions.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

public class BooleanStatusField extends EnumFieldBD {

  public final BooleanStatus setVal(BooleanStatus v) {
    // Captures the old value so that the caller gets back what was replaced.
    BooleanStatus ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final BooleanStatus getVal() {
    return BooleanStatus.lookupIndex(g$getIndex());
  }

  public final String getStringVal() {
    BooleanStatus v = getVal();
    // Null, not the string "null", when the index matches no constant.
    return (v == null ? null : v.toString());
  }

  public final int g$getNumberOfLabels() {
    return BooleanStatus.getAll().length;
  }

  public final String g$getLabel(int i) {
    // Description of the i-th constant; i must lie within getAll().length.
    return BooleanStatus.getAll()[i].getDescr();
  }

  public static BooleanStatusField create(String alias, BooleanStatus value) {
    BooleanStatusField f = new BooleanStatusField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
