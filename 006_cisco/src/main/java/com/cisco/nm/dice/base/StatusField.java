/*
 * Holds one Status choice in a generic enumeration field and reads it back through the field's
 * index.
 */
package com.cisco.nm.dice.base;

import com.cisco.nm.uid.base.EnumFieldBD;

public class StatusField
  extends EnumFieldBD
 {
  public final Status setVal (Status v) {
    Status ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final Status getVal () {
    return Status.lookupIndex(g$getIndex());
  }

  public final String getStringVal () {
    Status v = getVal();
    // Returns null when no status is selected.
    return v == null ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return Status.getAll().length;
  }
 
  /**
   * Returns the description, such as Enabled, rather than the label.
   */
  public final String g$getLabel (int i) {
    return Status.getAll()[i].getDescr();
  }

  public static StatusField create (String alias, Status value) {
    StatusField f = new StatusField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
