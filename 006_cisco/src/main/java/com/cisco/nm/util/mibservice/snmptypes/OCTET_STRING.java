/*
 * Models an OCTET STRING whose default instance is its own super type and allows 0..65535 octets.
 * Public constructors narrow it to one size, a min..max span or several ranges, and name the
 * default as super type. toString gives MIB-style SIZE text, toCode gives Java source, and values
 * parse as SnmpOctet.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpOctet;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

public class OCTET_STRING extends RangedType {

  /**
   * Package-private default using the shared 0..65535 array. Subclasses such as DateAndTime run
   * this constructor first and then replace the fields.
   */
  OCTET_STRING() {
    _superType = this;
    _ranges = Range.MaxUnsigned16s;
  }

  public OCTET_STRING(int size) {
    _superType = SnmpType.OCTET_STRING;
    _ranges = new Range[]{new Range(size)};
  }
  
  public OCTET_STRING(int min,int max) {
    _superType = SnmpType.OCTET_STRING;
    _ranges = new Range[]{new Range(min,max)};
  }

  public OCTET_STRING(Range[] ranges) {
    _superType = SnmpType.OCTET_STRING;
    _ranges = ranges;
  }

  public String toString() {
    String s = rangesToString();
    // When rangesToString yields an empty string, the bare type name is printed with no SIZE
    // clause.
    if (s.equals("")) return "OCTET STRING";
    return "OCTET STRING(SIZE"+s+")";
  }

  /**
   * One range starting at 0 is written with its min and max, so 0..32 gives new OCTET_STRING(0,32).
   * Several ranges go through rangesToCode.
   */
  public String toCode() {
    if (_ranges.length == 1) {
      if (_ranges[0]._min == Range.MaxUnsigned16._min) {
        if (_ranges[0]._max == Range.MaxUnsigned16._max) {
          return "SnmpType.OCTET_STRING";
        } else {
          return "new OCTET_STRING("+_ranges[0]._min+","+_ranges[0]._max+")";
        }
      } else {
        // A fixed size is written with both bounds too, so size 4 becomes new OCTET_STRING(4,4).
        return "new OCTET_STRING("+_ranges[0]._min+","+
          _ranges[0]._max+")";
      }
    } else {
      return "new OCTET_STRING("+rangesToCode()+")";
    }
  }

  public SnmpValue getSnmpValue(String s) throws Exception {
    return new SnmpOctet(s);
  }
}
