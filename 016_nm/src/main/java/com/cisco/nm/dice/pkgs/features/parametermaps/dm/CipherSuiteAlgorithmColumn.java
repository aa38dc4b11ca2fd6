/*
 * Typed table column of cipher suite algorithms over the base enum column. The base class stores
 * each cell as a position in CipherSuiteAlgorithm's _All, and getVal turns that position back into
 * the constant, or null. The labels offered for choice are the label strings, in _All order.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class CipherSuiteAlgorithmColumn
  extends EnumColumnBD
{
  public CipherSuiteAlgorithm appVal(CipherSuiteAlgorithm v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public CipherSuiteAlgorithm addVal(int row, CipherSuiteAlgorithm v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  /**
   * Reads the old value before removing it, because afterwards the row no longer holds it.
   */
  public CipherSuiteAlgorithm removeVal(int row) {
    CipherSuiteAlgorithm ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  /**
   * Returns the previous value, read before the cell is overwritten.
   */
  public CipherSuiteAlgorithm setVal(int row, CipherSuiteAlgorithm v) {
    CipherSuiteAlgorithm ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public CipherSuiteAlgorithm getVal(int row) {
    return CipherSuiteAlgorithm.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return CipherSuiteAlgorithm.getAll().length;
  }

  public String g$getLabel(int i)  {
    return CipherSuiteAlgorithm.getAll()[i].getLabel();
  }

  public static CipherSuiteAlgorithmColumn create(String alias) {
    CipherSuiteAlgorithmColumn c = new CipherSuiteAlgorithmColumn();
    c.setAlias(alias);
    return c;
  }
}
