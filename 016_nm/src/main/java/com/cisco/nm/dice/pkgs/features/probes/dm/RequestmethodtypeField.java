/*
 * Wraps one Requestmethodtype value held as an index and resolved through
 * Requestmethodtype.lookupIndex, listing the choices by description.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class RequestmethodtypeField extends EnumFieldBD {

  public RequestmethodtypeField() {}

  /**
   * Returns the value held before the call, which is read before g$setBaseVal_FromImpl overwrites
   * it.
   */
  public final Requestmethodtype setVal(Requestmethodtype v) {
    Requestmethodtype ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final Requestmethodtype getVal() {
    return Requestmethodtype.lookupIndex(g$getIndex());
  }

  /**
   * Yields null rather than throwing when the stored index matches no literal.
   */
  public final String getStringVal() {
    Requestmethodtype v = getVal();
    return (v == null) ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return Requestmethodtype.getAll().length;
  }

  public final String g$getLabel(int i) {
    return Requestmethodtype.getAll()[i].getDescr();
  }

  /**
   * The alias is set before the value; the previous value returned by setVal is ignored.
   */
  public static RequestmethodtypeField create(String alias, Requestmethodtype value) {
    RequestmethodtypeField f = new RequestmethodtypeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
