/*
 * Gives a column of Requestmethodtype values typed accessors. Each cell reads back as an Integer
 * index into Requestmethodtype.getAll(), which getVal converts to a literal, and the label methods
 * enumerate literals by short label.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class RequestmethodtypeColumn extends EnumColumnBD {

  public RequestmethodtypeColumn() {}

  public Requestmethodtype appVal(Requestmethodtype v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public Requestmethodtype addVal(int row, Requestmethodtype v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  /**
   * The value is captured before baseRemoveVal, since the row cannot be read afterwards.
   */
  public Requestmethodtype removeVal(int row) {
    Requestmethodtype ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public Requestmethodtype setVal(int row, Requestmethodtype v) {
    Requestmethodtype ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public Requestmethodtype getVal(int row) {
    return Requestmethodtype.lookupIndex((Integer)baseGetVal(row));
  }

  /**
   * Reads getAll() on each call, so literals added by extendWith are counted.
   */
  public int g$getNumberOfLabels() {
    return Requestmethodtype.getAll().length;
  }

  public String g$getLabel(int i) {
    return Requestmethodtype.getAll()[i].getLabel();
  }

  /**
   * Returns a column with only its alias set; rows are added afterwards through appVal or addVal.
   */
  public static RequestmethodtypeColumn create(String alias) {
    RequestmethodtypeColumn c = new RequestmethodtypeColumn();
    c.setAlias(alias);
    return c;
  }

}
