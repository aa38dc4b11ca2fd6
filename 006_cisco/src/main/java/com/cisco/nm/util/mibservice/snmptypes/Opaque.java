package com.cisco.nm.util.mibservice.snmptypes;

/**
 * Models an Opaque type with the same range scheme as OCTET_STRING: the default instance is its
 * own super type with 0..65535 sizes, and narrowed instances name it as super type. toString
 * prints SIZE with a space, and toCode emits the constant, a two-bound call or a ranges call.
 */
public class Opaque extends RangedType {

  /**
   * Package-private default sharing the 0..65535 array, and the only form toCode prints as
   * SnmpType.Opaque.
   */
  Opaque() {
    _superType = this;
    _ranges = Range.MaxUnsigned16s;
  }

  public Opaque(int size) {
    _superType = SnmpType.Opaque;
    _ranges = new Range[]{new Range(size)};
  }
  
  public Opaque(int min,int max) {
    _superType = SnmpType.Opaque;
    _ranges = new Range[]{new Range(min,max)};
  }

  public Opaque(Range[] ranges) {
    _superType = SnmpType.Opaque;
    _ranges = ranges;
  }

  public String toString() {
    String s = rangesToString();
    if (s.equals("")) return "Opaque";
    return "Opaque(SIZE "+s+")";
  }

  /**
   * One range starting at 0 is written with both bounds, so 0..16 gives new Opaque(0,16).
   */
  public String toCode() {
    if (_ranges.length == 1) {
      if (_ranges[0]._min == Range.MaxUnsigned16._min) {
        if (_ranges[0]._max == Range.MaxUnsigned16._max) {
          return "SnmpType.Opaque";
        } else {
          return "new Opaque("+_ranges[0]._min+","+_ranges[0]._max+")";
        }
      } else {
        // A single fixed size also becomes a two-bound call, so size 8 gives new Opaque(8,8).
        return "new Opaque("+_ranges[0]._min+","+
          _ranges[0]._max+")";
      }
    } else {
      return "new Opaque("+rangesToCode()+")";
    }
  }
}
