/*
 * Defines two fixed IP address type constants, each pairing a description with an integer code,
 * and maps a code back to its constant through lookupEnum.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import java.io.Serializable;

public class IPAddressType
  implements Serializable {

  // fields
  private String _type;
  private int _val;

  public static final int STATIC_VAL = 1;
  public static final int UNNUMBERED_VAL = STATIC_VAL + 1;
       
  /**
   * Built with the literal 1, which equals STATIC_VAL, so lookupEnum(1) returns this constant.
   */
  public static final IPAddressType STATIC =
                         new IPAddressType("Static", 1);

  public static final IPAddressType UNNUMBERED =
                         new IPAddressType("Unnumbered", UNNUMBERED_VAL);

  private IPAddressType(String descr, int value)
  {
    _type = descr;
    _val = value; 
  }

  public
  String
  getDescription()
  { 
      return _type;
  }

  /**
   * Return the associated Enum object for a given index.
   * @return null for illegal input
   */
  public static IPAddressType
  lookupEnum( int val )
  {
      IPAddressType v = null;
      // A code other than STATIC_VAL (1) or UNNUMBERED_VAL (2) matches no case, so v stays null;
      // for example lookupEnum(3) returns null.
      switch (val) {
          case STATIC_VAL:
              v = IPAddressType.STATIC;
              break;

          case UNNUMBERED_VAL:
              v = IPAddressType.UNNUMBERED;
              break;
      }
      return v;
  }

  public String toString()
  {
    return "IP Address Type is "+_type;
  }

  public int getValue() {
    return _val;
  }
}
