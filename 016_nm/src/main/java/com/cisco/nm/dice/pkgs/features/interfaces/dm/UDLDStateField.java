/*
 * Wraps one UDLDState value as a field bean whose base class stores it as an index. getVal turns
 * that index back into the enum through UDLDState.lookupIndex, and each label is the description
 * of the matching UDLDState.getAll entry.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class UDLDStateField extends EnumFieldBD {

  @SuppressWarnings("unchecked")
  public final UDLDState setVal(UDLDState v) {
    @SuppressWarnings("rawtypes")
    UDLDState ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  @SuppressWarnings("unchecked")
  public final UDLDState getVal() {
    return UDLDState.lookupIndex(g$getIndex());
  }

  @SuppressWarnings("unchecked")
  public final String getStringVal() {
    UDLDState v = getVal();
    return v == null ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return UDLDState.getAll().length;
  }

  public final String g$getLabel(int i) {
    return UDLDState.getAll()[i].getDescr();
  }

  public static UDLDStateField create(String alias, UDLDState value) {
    UDLDStateField f = new UDLDStateField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

//=============================================================================
}
