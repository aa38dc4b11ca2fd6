/*
 * Stores a column of Bits cells, one per row, in the inherited _valueVec. Beside them it keeps a
 * single Bits value that the no-argument getVal and setVal use. Setting a row past the end pads
 * the vector with null rows, and getStringVal turns a cell into text.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.uid.dapi.Bits;

// BitMapColumn
public class BitMapColumnBD extends ColumnBD  {
  public String getKindName() { return "BitMapColumn"; }

  Bits value = null;

  int numberOfBits;
  String[] listOfLabels; // labels for the bits

  /**
   * This appends at the end and returns v unchanged. The new row's index is the old size.
   */
  public Bits appVal( Bits v) { _valueVec.addElement( v); return v; };
  /**
   * This grows the vector to row + 1 when needed, filling the new slots with null, then returns
   * the replaced cell or null. For an empty column, setVal(1, b) gives the rows [null, b] and
   * returns null.
   */
  public Bits setVal( int row, Bits v) { if( row >= _valueVec.size()) _valueVec.setSize( row + 1); Object o = _valueVec.set( row, v); if( o!=null) return (Bits)o; else return null; };
  /**
   * This casts the stored cell back to Bits. A padded row gives null, and a row at or past the
   * size throws.
   */
  public Bits getVal( int row) { return (Bits)_valueVec.elementAt( row); };
  /**
   * This calls toString on the stored Bits; a null padding row gives "".
   */
  public String getStringVal( int row) { Object o = _valueVec.elementAt( row); return o != null ? o.toString() : ""; };
  public Bits getVal() { return value; };
  /**
   * This sets only the single value field; the rows in _valueVec are left as they are.
   */
  public void setVal( Bits val) { value = val; };

                                                                      public static final Class _Class = BitMapColumnBD.cachedClass == null ? cachedClass = loadClass("com.cisco.nm.uid.base.BitMapColumnBD") : BitMapColumnBD.cachedClass;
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
