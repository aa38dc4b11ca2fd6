/*
 * An input field for a single ContentRuleStatus. It stores the selected index and maps it back
 * through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ContentRuleStatusField extends EnumFieldBD {

  public final ContentRuleStatus setVal(ContentRuleStatus v)
  {
    ContentRuleStatus ov = this.getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }  
  public final ContentRuleStatus getVal()
  {
    return ContentRuleStatus.lookupIndex(g$getIndex());
  }
  
  /**
   * Returns null when nothing is selected.
   */
  public final java.lang.String getStringVal()
  {
    ContentRuleStatus v = this.getVal();
    return v == null ? null : v.toString();
  }
  
  public final int g$getNumberOfLabels() {
    return ContentRuleStatus.getAll().length;
  }
  /**
   * Shows descriptions such as "Activate" rather than labels, unlike the column class.
   */
  public final java.lang.String g$getLabel(int i) {
    return ContentRuleStatus.getAll()[i].getDescr();
  }
  
  public static ContentRuleStatusField create(java.lang.String alias, ContentRuleStatus value) {
    ContentRuleStatusField f = new ContentRuleStatusField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
  
}
