/*
 * Wraps a single Protocol value whose stored index is resolved through Protocol.lookupIndex,
 * presenting the choices as literal descriptions.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ProtocolField extends EnumFieldBD {

  public ProtocolField() {}

  /**
   * Returns the previous value, read before the base setter replaces it.
   */
  public final Protocol setVal(Protocol v) {
    Protocol ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final Protocol getVal() {
    return Protocol.lookupIndex(g$getIndex());
  }

  /**
   * Null when the stored index matches no literal.
   */
  public final String getStringVal() {
    Protocol v = getVal();
    return (v == null) ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return Protocol.getAll().length;
  }

  public final String g$getLabel(int i) {
    return Protocol.getAll()[i].getDescr();
  }

  public static ProtocolField create(String alias, Protocol value) {
    ProtocolField f = new ProtocolField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
