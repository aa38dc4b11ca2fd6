/*
 * Single typed field holding one cipher suite algorithm, stored by the base class as a position in
 * _All and read back through lookupIndex. Unlike the column, the choices shown are descriptions
 * rather than labels.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class CipherSuiteAlgorithmField
  extends EnumFieldBD
{
  public final CipherSuiteAlgorithm setVal(CipherSuiteAlgorithm v) {
    CipherSuiteAlgorithm ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final CipherSuiteAlgorithm getVal() {
    return CipherSuiteAlgorithm.lookupIndex(g$getIndex());
  }

  /**
   * Null when the field holds no valid position.
   */
  public final String getStringVal() {
    CipherSuiteAlgorithm v = getVal();
    return v == null ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return CipherSuiteAlgorithm.getAll().length;
  }

  public final String g$getLabel(int i) {
    return CipherSuiteAlgorithm.getAll()[i].getDescr();
  }

  public static CipherSuiteAlgorithmField create(String alias, CipherSuiteAlgorithm value) {
    CipherSuiteAlgorithmField f = new CipherSuiteAlgorithmField();
    f.setAlias(alias);
    // The alias is set before the initial value.
    f.setVal(value);
    return f;
  }
}
