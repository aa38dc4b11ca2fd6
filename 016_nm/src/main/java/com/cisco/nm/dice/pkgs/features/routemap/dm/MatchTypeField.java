/*
 * Binds a single UI enum field to MatchType, storing an index and reading it back through
 * MatchType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MatchTypeField extends EnumFieldBD {

  /**
   * Returns the previous value, which is read before the new index is stored.
   */
  public final MatchType setVal(MatchType v) {
    MatchType ov = getVal(); 
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final MatchType getVal() {
    return MatchType.lookupIndex(g$getIndex());
  }

  public final String getStringVal () {
    MatchType v = getVal();
    return v == null ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {return MatchType.getAll().length;}

  /**
   * Labels come from descriptions, such as "match ip address", in getAll order.
   */
  public final String g$getLabel(int i) {return MatchType.getAll()[i].getDescr();}

  public static MatchTypeField create(String alias, MatchType value) {
    MatchTypeField f = new MatchTypeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }



}
