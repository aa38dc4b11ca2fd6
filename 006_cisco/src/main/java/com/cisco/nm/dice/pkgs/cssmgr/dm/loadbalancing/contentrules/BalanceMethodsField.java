/*
 * A single BalanceMethods value kept as an index into getAll(), whose choice list shows the
 * descriptions.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

public class BalanceMethodsField extends EnumFieldBD {

  public final BalanceMethods setVal(BalanceMethods v) {
    // The old value is taken first so that it can be returned after the write.
    BalanceMethods ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final BalanceMethods getVal() {
    return BalanceMethods.lookupIndex(g$getIndex());
  }

  public final String getStringVal() {
    BalanceMethods v = getVal();
    // Null when the current index matches no constant.
    return (v == null ? null : v.toString());
  }

  public final int g$getNumberOfLabels() {
    return BalanceMethods.getAll().length;
  }

  public final String g$getLabel(int i) {
    // The description, e.g. "Source IP" for index 6.
    return BalanceMethods.getAll()[i].getDescr();
  }

  public static BalanceMethodsField create(String alias, BalanceMethods value) {
    BalanceMethodsField f = new BalanceMethodsField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
