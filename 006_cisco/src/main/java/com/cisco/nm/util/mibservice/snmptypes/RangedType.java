/*
 * Models SNMP types whose values are limited to a list of Range intervals. It renders that list as
 * MIB-style text for toString output and as Java source for toCode, compares two types range by
 * range, and folds the list into one enclosing interval. Subclasses fill the public _ranges array
 * in their constructors.
 */
package com.cisco.nm.util.mibservice.snmptypes;

public class RangedType extends SnmpType {
   public Range[] _ranges;

   protected String rangesToString() {
      // These are identity checks against the shared full-width arrays, so a type built on a
      // default array prints no suffix. A new array with the same bounds still prints its ranges.
      if (_ranges == Range.MaxUnsigned8s || _ranges == Range.MaxUnsigned16s
          || _ranges == Range.MaxSigned32s || _ranges == Range.MaxUnsigned32s
          || _ranges == Range.MaxSigned64s || _ranges == Range.MaxUnsigned64s)
         return "";
      else if (_ranges == null)
         return "<NULL>";
      else {
         // Each range is appended with its own toString, joined by "|" and wrapped in parentheses.
         // For example, two ranges print as "(r0|r1)".
         String result = new StringBuffer().append("(").append(_ranges[0])
            .toString();
         for (int i = 1; i < _ranges.length; i++) {
            result
               = new StringBuffer().append(result).append("|").append
               (_ranges[i])
               .toString();
         }
         return new StringBuffer().append(result).append(")").toString();
      }
   }

   protected String rangesToCode() {
      StringBuffer sb = new StringBuffer();
      sb.append("new Range[]{");
      // An empty array yields "new Range[]{}".
      if (_ranges.length > 0) {
         sb.append(_ranges[0].toCode());
         for (int i = 1; i < _ranges.length; i++) {
            sb.append(",");
            sb.append(_ranges[i].toCode());
         }
      }
      sb.append("}");
      return new String(sb);
   }

   /**
    * Equal only for the same concrete class with the same number of ranges, each pair matching by
    * Range.equal in order. Reordered lists therefore compare unequal.
    */
   @Override  public boolean equals(Object o) {
       if (o == null || getClass() != o.getClass())
	   return false;
       RangedType other = (RangedType) o;
       if (other == this)
	   return true;
       if (_ranges.length != other._ranges.length)
	   return false;
       final int n = _ranges.length;
       for (int i = 0; i < n; i++)
	   if (!Range.equal(_ranges[i], other._ranges[i]))
	       return false;
       return true;
   }

   /** Returns the widest single range containing all the _ranges. */
   public Range getOverallRange() {
       if (_ranges == null || _ranges.length < 1)
	   return null;
       // Starts inverted (min at Long.MAX_VALUE, max at Long.MIN_VALUE), so the first range sets
       // both ends. For ranges 1 and 4..21 the result is 1..21, and the gap 2..3 is included.
       Range r = new Range(Long.MAX_VALUE, Long.MIN_VALUE);
       final int n = _ranges.length;
       for (int i = 0; i < n; i++) {
	   Range range = _ranges[i];
	   if (range._min < r._min)
	       r._min = range._min;
	   if (range._max > r._max)
	       r._max = range._max;
       }
       return r;
   }
}
