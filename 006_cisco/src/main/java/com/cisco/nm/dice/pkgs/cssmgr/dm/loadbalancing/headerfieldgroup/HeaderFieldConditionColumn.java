/*
 * Column of HeaderFieldCondition values for an EnumColumnBD table. Each row stores an Integer
 * index that getVal maps back through HeaderFieldCondition.lookupIndex. setVal and removeVal
 * return the value that was there before the change. The label list is read from getAll on each
 * call, so it reflects extensions.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.uid.base.EnumColumnBD;

public class HeaderFieldConditionColumn extends EnumColumnBD
{

  public HeaderFieldCondition appVal(HeaderFieldCondition v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public HeaderFieldCondition addVal(int row, HeaderFieldCondition v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  public HeaderFieldCondition removeVal(int row) {
    HeaderFieldCondition ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public HeaderFieldCondition setVal(
    int row,
    HeaderFieldCondition v) {
    HeaderFieldCondition ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  /**
   * A null index, or one outside the enumeration's range, gives null.
   */
  public HeaderFieldCondition getVal(int row) {
    return
      HeaderFieldCondition.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return HeaderFieldCondition.getAll().length;
  }

  public String g$getLabel(int i) {
    return HeaderFieldCondition.getAll()[i].getLabel();
  }

  public static HeaderFieldConditionColumn create(String alias) {
    HeaderFieldConditionColumn c = new HeaderFieldConditionColumn();
    c.setAlias(alias);
    return c;
  }
  
}
