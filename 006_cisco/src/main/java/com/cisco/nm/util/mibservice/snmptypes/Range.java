/*
 * Holds an inclusive min..max bound as two longs, where a single value has min equal to max.
 * Shared constants give the default spans for the type classes, and their one-element arrays serve
 * as default _ranges. toString prints those constants as MIN..MAX or 0..MAX, and toCode writes
 * Java that rebuilds a range.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import java.io.Serializable;

public class Range implements Serializable {

  public long _min;
  public long _max;

  public Range(int val) {
    _min = _max = val;
  }

  public Range(int min,int max) {
    _min = min;
    _max = max;
  }

  public Range(long val) {
    _max = val;
    _min = val;
  }

  public Range(long min,long max) {
    _min = min;
    _max = max;
  }

  public int hashCode() {
    // Sums the bounds and truncates to int, so equal ranges hash alike; 1..3 and 2..2 also collide
    // at 4.
    return (int)(_min + _max);
  }

  public static boolean equal(Range r1,Range r2) {
    return (r1._min == r2._min && r1._max == r2._max);
  }

  public boolean equals(Object o) {
    return (o instanceof Range && equal(this,(Range)o));
  }

  public String toString() {
    // Tests identity, not value, so a separately built new Range(0,65535) prints as 0..65535
    // rather than 0..MAX.
    if (this == MaxSigned32 || this == MaxSigned64) return "MIN..MAX";
    if (this == MaxUnsigned16 || this == MaxUnsigned32 || this == MaxUnsigned64) return "0..MAX";
    if (_min == _max) return ""+_min;
    return ""+_min+".."+_max;
  }

  String toCode() {
    if (_min == _max) {
      // A bound outside int range gets an L suffix so the emitted source picks the long
      // constructor. For example, 0..4294967295 gives new Range(0L,4294967295L).
      if (_min < Integer.MIN_VALUE || _min > Integer.MAX_VALUE) {
	return "new Range("+_min+"L)";
      } else {
	return "new Range("+_min+")";
      }
    } else {
      if (_min >= Integer.MIN_VALUE && _max <= Integer.MAX_VALUE) {
	return "new Range("+_min+","+_max+")";
      } else {
	return "new Range("+_min+"L,"+_max+"L)";
      }
    }
  }

  static final Range MaxSigned32    = new Range(Integer.MIN_VALUE,Integer.MAX_VALUE);
  static final Range MaxSigned64    = new Range(Long.MIN_VALUE,Long.MAX_VALUE);
  static final Range MaxUnsigned8   = new Range(0,255);
  static final Range MaxUnsigned16  = new Range(0,65535);
  static final Range MaxUnsigned32  = new Range(0L,4294967295L);
  static final Range MaxUnsigned64  = new Range(0L,Long.MAX_VALUE); // should be 0L,18446744073709551615

  static final Range[] MaxSigned32s = {MaxSigned32};
  static final Range[] MaxSigned64s = {MaxSigned64};
  static final Range[] MaxUnsigned8s = {MaxUnsigned8};
  static final Range[] MaxUnsigned16s = {MaxUnsigned16};
  static final Range[] MaxUnsigned32s = {MaxUnsigned32};
  static final Range[] MaxUnsigned64s = {MaxUnsigned64};
}
