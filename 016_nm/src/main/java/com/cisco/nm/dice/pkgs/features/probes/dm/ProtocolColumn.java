/*
 * Gives a column of Protocol values typed accessors. Each cell reads back as an Integer index into
 * Protocol.getAll(), which getVal resolves to a literal, and the label methods list every literal
 * by its short label.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ProtocolColumn extends EnumColumnBD {

  public ProtocolColumn() {}

  public Protocol appVal(Protocol v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public Protocol addVal(int row, Protocol v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  /**
   * The old value is read first, since the row no longer exists after baseRemoveVal.
   */
  public Protocol removeVal(int row) {
    Protocol ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public Protocol setVal(int row, Protocol v) {
    Protocol ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public Protocol getVal(int row) {
    return Protocol.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return Protocol.getAll().length;
  }

  /**
   * Uses the short label, unlike ProtocolField, which offers descriptions; an index outside
   * getAll() throws ArrayIndexOutOfBoundsException.
   */
  public String g$getLabel(int i) {
    return Protocol.getAll()[i].getLabel();
  }

  public static ProtocolColumn create(String alias) {
    ProtocolColumn c = new ProtocolColumn();
    c.setAlias(alias);
    return c;
  }

}
