/*
 * Single-value counterpart of the column that stores an index and resolves it through lookupIndex.
 * Its labels come from getDescr, such as "NOT-CONTAIN", where the column uses getLabel.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.uid.base.EnumFieldBD;

public class HeaderFieldConditionField extends EnumFieldBD
{

  public final HeaderFieldCondition setVal(HeaderFieldCondition v) {
    HeaderFieldCondition ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final HeaderFieldCondition getVal() {
    return HeaderFieldCondition.lookupIndex(g$getIndex());
  }

  /**
   * Returns null when the stored index resolves to no condition.
   */
  public final String getStringVal() {
    HeaderFieldCondition v = getVal();
    return (v == null) ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return
      HeaderFieldCondition.getAll().length;
  }

  public final String g$getLabel(int i) {
    return HeaderFieldCondition.getAll()[i].getDescr();
  }

  public static HeaderFieldConditionField create(String alias, HeaderFieldCondition val) {
    HeaderFieldConditionField  f = new HeaderFieldConditionField();
    f.setAlias(alias);
    f.setVal(val);
    return f;
  }
  
}
