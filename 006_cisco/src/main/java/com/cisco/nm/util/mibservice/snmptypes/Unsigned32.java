package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpUInteger32;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

/** Unsigned 32-bit integer. The normal range is 0 to 4294967295. */
public class Unsigned32 extends RangedType {
   Unsigned32() {
      // The base type is its own supertype and keeps the shared MaxUnsigned32s array, so
      // rangesToString prints no suffix.
      _superType = this;
      _ranges = Range.MaxUnsigned32s;
   }
   /** Creates a specific subtype of Unsigned32 which is restricted by
       the specified miminum and maximum values (inclusive).
       <pre> Unsigned32(min..max) </pre>
   */
   public Unsigned32(int min, int max) {
      // Subtypes point at the shared base instance, not at a new one.
      _superType = SnmpType.Unsigned32;
      _ranges = new Range[] { new Range(min, max) };
   }
   /** Creates a subtype of Unsigned32 from a set of Range restrictions. See
       also {@link com.cisco.nm.util.mibservice.snmptypes.RangedType#rangesToString
       RangedType.rangesToString()}.
       <pre> Unsigned32(r1|r2|r3....rn)
       <br> Unsigned32(0..255|1024..2047)  </pre>
   */
   public Unsigned32(Range[] ranges) {
      _superType = SnmpType.Unsigned32;
      // The array is stored as given, so later changes by the caller show through.
      _ranges = ranges;
   }

   public String toString() { return "Unsigned32" + rangesToString(); }
   public String toCode() {
      // A single range with exactly these bounds is emitted as the shared constant; anything else
      // is rebuilt through the Range[] constructor.
      if (_ranges.length == 1
	  && _ranges[0]._min == Range.MaxUnsigned32s[0]._min
	  && _ranges[0]._max == Range.MaxUnsigned32s[0]._max)
	 return "SnmpType.Unsigned32";
      else
	 return new StringBuffer()
	    .append("new Unsigned32(").append(rangesToCode()).append(")")
	    .toString();
   }
   public SnmpValue getSnmpValue(String s) throws Exception {
      return new SnmpUInteger32(s);
   }
}
