/*
 * A single-valued field holding one ApplicationType as an index into getAll(), with descriptions
 * as its choice labels.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ApplicationTypeField extends EnumFieldBD {

  public final ApplicationType setVal(ApplicationType v) {
    // Captured before the write so that the previous value can be returned; it is null when
    // nothing valid was set.
    ApplicationType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final ApplicationType getVal() {
    return ApplicationType.lookupIndex(g$getIndex());
  }

  public final String getStringVal() {
    ApplicationType v = getVal();
    // Gives null rather than the string "null" when the index does not match a constant.
    return (v == null ? null : v.toString());
  }

  public final int g$getNumberOfLabels() {
    return ApplicationType.getAll().length;
  }

  public final String g$getLabel(int i) {
    // Uses the description, e.g. "realaudio-control" for index 4.
    return ApplicationType.getAll()[i].getDescr();
  }

  public static ApplicationTypeField create(String alias, ApplicationType value) {
    ApplicationTypeField f = new ApplicationTypeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
