/*
 * Models a DisplayString, an octet string whose default instance allows 0..255 octets. Public
 * constructors narrow it to one size, one min..max span or a list of ranges, and name the default
 * DisplayString as super type. Values parse as SnmpOctet.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpOctet;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

public class DisplayString extends RangedType {

  /**
   * Package-private default with OCTET_STRING as super type and the shared 0..255 array, which
   * toCode recognises as SnmpType.DisplayString.
   */
  DisplayString() {
    _superType = SnmpType.OCTET_STRING;
    _ranges = Range.MaxUnsigned8s;
  }

  public DisplayString(int size) {
    _superType = SnmpType.DisplayString;
    _ranges = new Range[]{new Range(size)};
  }
  
  public DisplayString(int min,int max) {
    _superType = SnmpType.DisplayString;
    _ranges = new Range[]{new Range(min,max)};
  }

  public DisplayString(Range[] ranges) {
    _superType = SnmpType.DisplayString;
    _ranges = ranges;
  }

  public String toString() {
    String s = rangesToString();
    if (s.equals("")) return "DisplayString";
    return "DisplayString(SIZE"+s+")";
  }

  public String toCode() {
    // A single range starting at 0 is written with both bounds, so 0..64 gives new
    // DisplayString(0,64).
    if (_ranges.length == 1) {
      if (_ranges[0]._min == Range.MaxUnsigned8._min) {
        if (_ranges[0]._max == Range.MaxUnsigned8._max) {
          return "SnmpType.DisplayString";
        } else {
          return "new DisplayString("+_ranges[0]._min+","+_ranges[0]._max+")";
        }
      } else {
        // A single fixed size is also written with both bounds, so size 8 becomes new
        // DisplayString(8,8).
        return "new DisplayString("+_ranges[0]._min+","+
          _ranges[0]._max+")";
      }
    } else {
      return "new DisplayString("+rangesToCode()+")";
    }
  }

  public SnmpValue getSnmpValue(String s) throws Exception {
    return new SnmpOctet(s);
  }
}
