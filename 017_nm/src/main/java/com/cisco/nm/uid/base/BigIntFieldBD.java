/*
 * Holds one BigInteger value for a field. setVal returns the value it replaced, and getStringVal
 * gives the value's decimal text. Like the other kinds, it reports a fixed kind name and keeps its
 * Class object in _Class.
 */
package com.cisco.nm.uid.base;

import java.math.BigInteger;

// BigIntField
public class BigIntFieldBD extends FieldBD  {
  public String getKindName() { return "BigIntField"; }

  BigInteger _value;

  public int width;
  public int min;
  public int max;

  /**
   * This swaps in the new value and returns the old one, which is null before the first set.
   */
  public BigInteger setVal( BigInteger v) { BigInteger ov = _value; _value = v; return ov; };
  public BigInteger getVal() { return _value; };
  /**
   * This calls toString on the value directly, so a value must have been set first. For example,
   * 255 gives "255".
   */
  public String getStringVal() { return _value.toString(); };

                                                                      /**
                                                                       * This is filled once at class initialization
                                                                       * through loadClass. cachedClass is declared after
                                                                       * it and is still null then, so the lookup runs.
                                                                       */
                                                                      public static final Class _Class = BigIntFieldBD.cachedClass == null ? cachedClass = loadClass("com.cisco.nm.uid.base.BigIntFieldBD") : BigIntFieldBD.cachedClass;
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
