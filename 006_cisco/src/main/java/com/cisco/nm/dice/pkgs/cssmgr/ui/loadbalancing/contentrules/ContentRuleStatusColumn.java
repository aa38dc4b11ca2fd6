/*
 * A table column holding ContentRuleStatus values. Each cell stores an Integer index that is
 * mapped back through ContentRuleStatus.lookupIndex, and the column's labels are the enumeration's
 * labels in getAll() order.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ContentRuleStatusColumn extends EnumColumnBD {
  
  public ContentRuleStatus appVal(ContentRuleStatus v)
   {
    g$appBaseVal_FromImpl(v);
    return v;
   }
  
  public ContentRuleStatus addVal(int row, ContentRuleStatus v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }
  
  /**
   * Reads the old value before removing it, so the caller gets back what was deleted.
   */
  public ContentRuleStatus removeVal(int row) {
    ContentRuleStatus ov = this.getVal(row);
    baseRemoveVal(row);
    return ov;
  }
  
  /**
   * Returns the value the cell held before the new one was stored.
   */
  public ContentRuleStatus setVal(int row, ContentRuleStatus v) {
    ContentRuleStatus ov = this.getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }
  
  /**
   * A stored index that is null or out of range comes back as null.
   */
  public ContentRuleStatus getVal(int row) {
    return ContentRuleStatus.lookupIndex((java.lang.Integer)baseGetVal(row));
  }
  
  public int g$getNumberOfLabels() {
    return ContentRuleStatus.getAll().length;
  }
  
  public java.lang.String g$getLabel(int i) {
    return ContentRuleStatus.getAll()[i].getLabel();
  }

  public static ContentRuleStatusColumn create(java.lang.String alias)
  {
    ContentRuleStatusColumn c = new ContentRuleStatusColumn();
    c.setAlias(alias);
    return c;
  }
  
}
