/*
 * Gives a column of Requestgettype values typed accessors. Cells read back as an Integer index
 * into Requestgettype.getAll(), which getVal turns into a literal. The label count and names come
 * from that array on every call, so extensions appear at once.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class RequestgettypeColumn extends EnumColumnBD {

  public RequestgettypeColumn() {}

  public Requestgettype appVal(Requestgettype v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public Requestgettype addVal(int row, Requestgettype v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  /**
   * Reads the old value before removal, because afterwards the row is gone.
   */
  public Requestgettype removeVal(int row) {
    Requestgettype ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  /**
   * Returns the value the row held before, whereas appVal and addVal return their argument.
   */
  public Requestgettype setVal(int row, Requestgettype v) {
    Requestgettype ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public Requestgettype getVal(int row) {
    return Requestgettype.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return Requestgettype.getAll().length;
  }

  public String g$getLabel(int i) {
    return Requestgettype.getAll()[i].getLabel();
  }

  public static RequestgettypeColumn create(String alias) {
    RequestgettypeColumn c = new RequestgettypeColumn();
    c.setAlias(alias);
    return c;
  }

}
