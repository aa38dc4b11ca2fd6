/*
 * Models a Gauge whose default instance spans 0..4294967295 with Unsigned32 as super type, while
 * the public constructors narrow the range and name the default Gauge as super type. toCode emits
 * SnmpType.Gauge only for that exact single full range, otherwise a constructor call built from
 * rangesToCode, and values parse as SnmpGauge32.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpGauge32;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

public class Gauge extends RangedType {

  Gauge() {
    _superType = SnmpType.Unsigned32;
    _ranges = Range.MaxUnsigned32s;
  }

  public Gauge(int min,int max) {
    _superType = SnmpType.Gauge;
    _ranges = new Range[]{new Range(min,max)};
  }

  public Gauge(Range[] ranges) {
    _superType = SnmpType.Gauge;
    _ranges = ranges;
  }

  public String toString() {
    return "Gauge"+rangesToString();
  }

  public String toCode() {
    if (_ranges.length == 1 &&
	_ranges[0]._min == Range.MaxUnsigned32._min &&
	_ranges[0]._max == Range.MaxUnsigned32._max) {
      return "SnmpType.Gauge";
    } else {
      return "new Gauge("+rangesToCode()+")";
    }
  }
  
  public SnmpValue getSnmpValue(String s) throws Exception {
    return new SnmpGauge32(s);
  }
}
