/*
 * Holds one ExecStatus value in an enum field: the EnumFieldBD base keeps it as an index, getVal
 * turns the index back into an ExecStatus, and the label methods list every ExecStatus by its
 * description.
 */
package com.cisco.nm.dice;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ExecStatusField extends EnumFieldBD {

  /**
   * Returns the previous value, which is read before the base value is replaced.
   */
  public final ExecStatus setVal(ExecStatus v) {
    ExecStatus ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final ExecStatus getVal() { return ExecStatus.lookupIndex(g$getIndex()); }

  public final String getStringVal() { ExecStatus v = getVal(); return v == null ? null : v.toString(); }

  public final int g$getNumberOfLabels() { return ExecStatus.getAll().length; }

  public final String g$getLabel(int i) { return ExecStatus.getAll()[i].getDescr(); }

  /**
   * The alias is set first and then the initial value.
   */
  public static ExecStatusField create(String alias, ExecStatus value) {
    ExecStatusField f = new ExecStatusField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
