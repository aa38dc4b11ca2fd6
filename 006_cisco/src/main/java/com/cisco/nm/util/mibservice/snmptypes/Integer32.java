/*
 * Models an Integer32: the default instance covers the full signed 32-bit span with INTEGER as
 * super type, and narrowed instances name the default Integer32 as super type. toCode returns
 * SnmpType.Integer32 only for that single full range and otherwise emits a constructor call, while
 * values parse as SnmpInteger32.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpInteger32;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

public class Integer32 extends RangedType {

  Integer32() {
    _superType = SnmpType.INTEGER;
    _ranges = Range.MaxSigned32s;
  }

  public Integer32(int min,int max) {
    _superType = SnmpType.Integer32;
    _ranges = new Range[]{new Range(min,max)};
  }

  public Integer32(Range[] ranges) {
    _superType = SnmpType.Integer32;
    _ranges = ranges;
  }

  public String toString() {
    return "Integer32"+rangesToString();
  }

  public String toCode() {
    if (_ranges.length == 1 &&
	_ranges[0]._min == Range.MaxSigned32._min &&
	_ranges[0]._max == Range.MaxSigned32._max) {
      return "SnmpType.Integer32";
    } else {
      return "new Integer32("+rangesToCode()+")";
    }
  }

  public SnmpValue getSnmpValue(String s) throws Exception {
    return new SnmpInteger32(s);
  }
}
