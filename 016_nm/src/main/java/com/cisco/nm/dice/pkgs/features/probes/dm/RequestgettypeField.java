/*
 * Wraps one Requestgettype value stored as an index and resolved through
 * Requestgettype.lookupIndex, offering the choices by description.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class RequestgettypeField extends EnumFieldBD {

  public RequestgettypeField() {}

  public final Requestgettype setVal(Requestgettype v) {
    Requestgettype ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final Requestgettype getVal() {
    return Requestgettype.lookupIndex(g$getIndex());
  }

  public final String getStringVal() {
    Requestgettype v = getVal();
    return (v == null) ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return Requestgettype.getAll().length;
  }

  /**
   * Lists descriptions such as "ASCII", whereas RequestgettypeColumn lists short labels such as
   * "ascii".
   */
  public final String g$getLabel(int i) {
    return Requestgettype.getAll()[i].getDescr();
  }

  /**
   * Sets the alias before the value; the previous value returned by setVal is discarded here.
   */
  public static RequestgettypeField create(String alias, Requestgettype value) {
    RequestgettypeField f = new RequestgettypeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
