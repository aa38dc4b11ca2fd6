/*
 * Binds a UI table column to MatchType: each row keeps an Integer index, and getVal maps it to a
 * constant through MatchType.lookupIndex. Setters and removal return the value the row held
 * before.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MatchTypeColumn extends EnumColumnBD {

  public  MatchType  appVal(MatchType v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public  MatchType  addVal(int row, MatchType v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  /**
   * Reads the old value before the row is removed, since it cannot be read afterwards.
   */
  public  MatchType  removeVal(int row) {
    MatchType ov = getVal(row); 
    baseRemoveVal(row);
    return ov;
  }

  public  MatchType  setVal(int row, MatchType v) {
    MatchType ov = getVal(row); 
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public  MatchType  getVal(int row) {
    return MatchType.lookupIndex((Integer)baseGetVal(row));
  }

  public  int g$getNumberOfLabels() {return MatchType.getAll().length;}

  /**
   * Column labels use each constant's label, whereas MatchTypeField uses the description.
   */
  public  String g$getLabel(int i) {return MatchType.getAll()[i].getLabel();}

  public static MatchTypeColumn create(String alias) {
    MatchTypeColumn c = new MatchTypeColumn();
    c.setAlias(alias);
    return c;
  }

}
