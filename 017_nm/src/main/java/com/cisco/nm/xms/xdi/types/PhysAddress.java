package com.cisco.nm.xms.xdi.types;

import java.io.Serializable;

/**
 * PhysAddress provides a convenient representation for physical 
 * addresses such as device hardware MAC address. A MAC address 
 * is a sequence of 48 bits exchanged between host systems during 
 * connection setup and is associated with IEEE 802 LANs. This 
 * class could be used for Ethernet and Token Ring addresses.
 */

public class PhysAddress implements Serializable {

  public byte[] _octets;

  /**
   * PhysAddress no-argument constructor
   */
  public PhysAddress() {
    _octets = null;
  }

  /**
   * Parses hex digits with no separators. An odd count gets a leading zero, so "abc" becomes 0x0a,
   * 0xbc. An empty string gives zero octets.
   */
  public PhysAddress(String s) {
    int len = s.length();
    int n = len / 2;
    if ((2 * n) != len) {
      n++;
      s = "0" + s;
    }
    _octets = new byte[n];
    for (int i = 0; i < len; i += 2) {
      _octets[i / 2] = (byte) Short.parseShort(s.substring(i, i + 2), 16);
    }
  }

  /**
   * The array is stored, not copied.
   */
  public PhysAddress(byte[] octets) {
    _octets = octets;
  }

  /**
   * toString returns a string representation of the physical address.
   * A null physical address will return null.
   *
   * @return                A string representation of this physical address
   */
     
  public String toString() {
    if (_octets == null) return null;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < _octets.length; i++) {
      // Masks to 0..255 and pads to two lowercase digits, so the output parses back through the
      // String constructor.
      int v = _octets[i] & 0xff;
      if (v < 16) sb.append('0');
      sb.append(Integer.toHexString(v));
    }
    return sb.toString();
  }
}
