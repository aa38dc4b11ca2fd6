/*
 * Holds one Bits value for a field. setVal returns the value it replaced, getVal reads it, and
 * getStringVal gives its toString text.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.uid.dapi.Bits;

// BitMapField
public class BitMapFieldBD extends FieldBD  {
  public String getKindName() { return "BitMapField"; }

  Bits _value;

  /**
   * This stores v and returns the previous value, which is null before the first call.
   */
  public Bits setVal( Bits v) { Bits ov = _value; _value = v; return ov; };
  public Bits getVal() { return _value; };
  /**
   * A value must have been set first, since toString is called on it directly.
   */
  public String getStringVal() { return _value.toString(); };

                                                                      /**
                                                                       * The Class object is looked up by name once, during
                                                                       * class initialization, and shared through
                                                                       * cachedClass.
                                                                       */
                                                                      public static final Class _Class = BitMapFieldBD.cachedClass == null ? cachedClass = loadClass("com.cisco.nm.uid.base.BitMapFieldBD") : BitMapFieldBD.cachedClass;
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
