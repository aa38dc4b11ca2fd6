/*
 * Models an INTEGER whose default instance is its own super type and covers the full signed 32-bit
 * span; narrowed instances name that default as super type. toCode returns SnmpType.INTEGER only
 * for one range equal to that span, otherwise a constructor call, and values parse as
 * SnmpInteger32.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpInteger32;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

public class INTEGER extends RangedType {

  INTEGER() {
    _superType = this;
    _ranges = Range.MaxSigned32s;
  }

  public INTEGER(int min,int max) {
    _superType = SnmpType.INTEGER;
    _ranges = new Range[]{new Range(min,max)};
  }

  public INTEGER(Range[] ranges) {
    _superType = SnmpType.INTEGER;
    _ranges = ranges;
  }

  public String toString() {
    return "INTEGER"+rangesToString();
  }

  public String toCode() {
    if (_ranges.length == 1 &&
	_ranges[0]._min == Range.MaxSigned32._min &&
	_ranges[0]._max == Range.MaxSigned32._max) {
      return "SnmpType.INTEGER";
    } else {
      return "new INTEGER("+rangesToCode()+")";
    }
  }

  public SnmpValue getSnmpValue(String s) throws Exception {
    return new SnmpInteger32(s);
  }
}
