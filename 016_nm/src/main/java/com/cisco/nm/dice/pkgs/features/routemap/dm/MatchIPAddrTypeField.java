/*
 * Binds a UI enum field to MatchIPAddrType: the field keeps an index, and getVal turns it back
 * into a constant through MatchIPAddrType.lookupIndex, so an unset or out-of-range index reads as
 * null.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MatchIPAddrTypeField extends EnumFieldBD {

  /**
   * Reads the old value before storing the new one, so the caller gets back the value that was
   * replaced.
   */
  public final MatchIPAddrType setVal(MatchIPAddrType v) {
    MatchIPAddrType ov = getVal(); 
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final MatchIPAddrType getVal() {
    return MatchIPAddrType.lookupIndex(g$getIndex());
  }

  public final String getStringVal () {
    MatchIPAddrType v = getVal();
    return v == null ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {return MatchIPAddrType.getAll().length;}

  /**
   * Labels are taken from each constant's description, in getAll order, so label i lines up with
   * index i.
   */
  public final String g$getLabel(int i) {return MatchIPAddrType.getAll()[i].getDescr();}

  public static MatchIPAddrTypeField create(String alias, MatchIPAddrType value) {
    MatchIPAddrTypeField f = new MatchIPAddrTypeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }



}
