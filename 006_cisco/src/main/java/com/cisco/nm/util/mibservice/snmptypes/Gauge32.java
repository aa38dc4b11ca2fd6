/*
 * Models a Gauge32, structured like Gauge: the default instance covers 0..4294967295 with
 * Unsigned32 as super type, and narrowed instances name the default Gauge32 as super type. toCode
 * returns SnmpType.Gauge32 only for one exact full range and otherwise emits a constructor call,
 * while values parse as SnmpGauge32.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpGauge32;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

public class Gauge32 extends RangedType {

  Gauge32() {
    _superType = SnmpType.Unsigned32;
    _ranges = Range.MaxUnsigned32s;
  }

  public Gauge32(int min,int max) {
    _superType = SnmpType.Gauge32;
    _ranges = new Range[]{new Range(min,max)};
  }

  public Gauge32(Range[] ranges) {
    _superType = SnmpType.Gauge32;
    _ranges = ranges;
  }

  public String toString() {
    return "Gauge32"+rangesToString();
  }

  public String toCode() {
    if (_ranges.length == 1 &&
	_ranges[0]._min == Range.MaxUnsigned32._min &&
	_ranges[0]._max == Range.MaxUnsigned32._max) {
      return "SnmpType.Gauge32";
    } else {
      return "new Gauge32("+rangesToCode()+")";
    }
  }

  public SnmpValue getSnmpValue(String s) throws Exception {
    return new SnmpGauge32(s);
  }
}
