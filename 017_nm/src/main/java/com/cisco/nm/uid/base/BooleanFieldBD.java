/*
 * Holds one boolean field value, false by default. setVal returns the value it replaced, and
 * getStringVal gives "true" or "false". The kind name and the _Class lookup follow the same
 * pattern as the other kinds.
 */
package com.cisco.nm.uid.base;

// BooleanField
public class BooleanFieldBD extends FieldBD  {
  public String getKindName() { return "BooleanField"; }

  boolean _value;

  /**
   * This returns the old value, so setVal(true) on a fresh field returns false.
   */
  public boolean setVal( boolean v) { boolean ov = _value; _value = v; return ov; };
  public boolean getVal() { return _value; };
  /**
   * The primitive always has a value, so this always yields one of the two strings.
   */
  public String getStringVal() { return _value ? "true" : "false"; };

                                                                      public static final Class _Class = BooleanFieldBD.cachedClass == null ? cachedClass = loadClass("com.cisco.nm.uid.base.BooleanFieldBD") : BooleanFieldBD.cachedClass;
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
