/*
 * Tracks the smallest long seen, either by passing a Long accumulator through initialize and
 * aggregate or by accumulating inside the StartTimeValue objects from createValue.
 */
package com.cisco.nfc.report;

/**
 *  The StartTimeValueBuilder class builds values that keep track of the
 *  earliest start time seen.
 */
public class StartTimeValueBuilder implements ReportValueBuilder
{
    /**
     * Long.MAX_VALUE is the identity for a minimum, so the first aggregated value always replaces
     * it.
     */
    public Object initialize ()
    {
        return new Long (Long.MAX_VALUE);
    }

    /**
   *  Used to keep track of earlier value
      */
    public Object aggregate (String a, Object accum)
            throws NumberFormatException, ClassCastException
    {
        // Example: "500" with an accumulator of 700 returns 500, while "900" returns the
        // accumulator. On a tie the new Long is returned, equal in value. A non-numeric string
        // throws NumberFormatException.
        Long aLongVal = new Long (a);
        Long anAccumLongVal = (Long) accum;
        if (aLongVal.compareTo (anAccumLongVal) > 0)
        {
            return accum;
        }
        return aLongVal;
    }

    /**
     *  Aggregate earlier value
     */
    public Object aggregate (Object a, Object accum) throws  ClassCastException
    {
        Long aLongVal = (Long) a;
        Long anAccumLongVal = (Long) accum;

        if (aLongVal.compareTo (anAccumLongVal) > 0)
        {
            return accum;
        }

        return aLongVal;
    }

    public ReportValueBuilder.ReportValue createValue ()
    {
        return new StartTimeValue ();
    }

    static class StartTimeValue implements ReportValueBuilder.ReportValue
    {
    /**
     * A value that has never been aggregated prints as Long.MAX_VALUE.
     */
    long startTime = Long.MAX_VALUE;

        StartTimeValue ()
        {
      }

        public void aggregate (ReportValueBuilder.ReportValue val)
        {
            // A ReportValue of any other class is ignored.
            if (val instanceof StartTimeValue)
            {
                long valTime = ((StartTimeValue) val).startTime;
                if (valTime < startTime) {
                    startTime = valTime;
                }
        }
      }

        public void aggregate (String str)
        {
            long valTime = Long.parseLong (str);
            if (valTime < startTime) {
                startTime = valTime;
            }
        }

        public String toString ()
        {
            return Long.toString (startTime);
        }

        public int compareTo (Object o)
        {
            if (o instanceof StartTimeValue)
            {
                StartTimeValue val = (StartTimeValue)o;

                return (startTime < val.startTime) ? -1
                        : (startTime > val.startTime) ? 1 : 0;
            }

            // Objects of any other type compare as equal.
            return 0;
        }
    }
}
