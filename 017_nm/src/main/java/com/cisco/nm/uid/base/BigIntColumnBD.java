/*
 * Holds a column of BigInteger cells, one per row, in the inherited _valueVec. It also holds a
 * separate single value that only the no-argument getVal and setVal read and write. Rows can be
 * appended, or set at any index, which first grows the vector. getVal and getStringVal read a row
 * back.
 */
package com.cisco.nm.uid.base;

import java.math.BigInteger;

// BigIntColumn
public class BigIntColumnBD extends ColumnBD  {
  public String getKindName() { return "BigIntColumn"; }

  BigInteger value = null;

  public int width;
  public int min;
  public int max;

  /**
   * This appends at the end, so the new row's index is the previous size. It returns the same
   * value it was given.
   */
  public BigInteger appVal( BigInteger v) { _valueVec.addElement( v); return v; };
  /**
   * Rows past the end are padded with nulls first. With 2 rows, setVal(4, v) grows the vector to
   * 5, leaves rows 2 and 3 null and returns null. Otherwise it returns the cell's previous value.
   */
  public BigInteger setVal( int row, BigInteger v) { if( row >= _valueVec.size()) _valueVec.setSize( row + 1); Object o = _valueVec.set( row, v); if( o!=null) return (BigInteger)o; else return null; };
  /**
   * Vector.elementAt throws ArrayIndexOutOfBoundsException for a row at or past the size, and
   * gives null for a padded row.
   */
  public BigInteger getVal( int row) { return (BigInteger)_valueVec.elementAt( row); };
  /**
   * A null padding row gives "".
   */
  public String getStringVal( int row) { Object o = _valueVec.elementAt( row); return o != null ? o.toString() : ""; };
  /**
   * This reads the single value field, which is separate from every row in _valueVec.
   */
  public BigInteger getVal() { return value; };
  public void setVal( BigInteger val) { value = val; };

                                                                      public static final Class _Class = BigIntColumnBD.cachedClass == null ? cachedClass = loadClass("com.cisco.nm.uid.base.BigIntColumnBD") : BigIntColumnBD.cachedClass;
                                                                      static Class cachedClass;

                                                                      static Class loadClass(String className) {
                                                                          try {
                                                                              return Class.forName(className);
                                                                          }
                                                                          catch (ClassNotFoundException e) {
                                                                              throw new NoClassDefFoundError(e.getMessage());
                                                                          }
                                                                      }
}
