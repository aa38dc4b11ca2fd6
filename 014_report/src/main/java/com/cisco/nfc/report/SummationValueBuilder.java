/*
 * Sums long values, either by passing a Long accumulator through initialize and aggregate or by
 * accumulating inside the SummationValue objects from createValue.
 */
package com.cisco.nfc.report;

/**
 * This class is used to generate values that result from summation of data points raw data.
 * Summations are used to generate values in the report.
 */
public class SummationValueBuilder implements ReportValueBuilder
{
    public Object initialize ()
    {
        return new Long (0);
    }

    public Object aggregate (String a, Object accum)
            throws NumberFormatException, ClassCastException
    {
        long addend = Long.parseLong (a);
        Long accumLongValue = (Long) accum;
        // Returns a new Long and leaves accum unchanged; for example, "40" with 100 gives 140.
        // Sums beyond Long.MAX_VALUE wrap to negative under Java long arithmetic.
        return new Long (accumLongValue.longValue () + addend);
    }

    public Object aggregate (Object a, Object accum) throws  ClassCastException
    {
        long addend = ((Long) a).longValue ();
        Long accumLongValue = (Long) accum;
        return new Long (accumLongValue.longValue () + addend);
    }

    public ReportValueBuilder.ReportValue createValue ()
    {
        return new SummationValue ();
    }

    static class SummationValue implements ReportValueBuilder.ReportValue
    {
        long sum = 0;

        SummationValue ()
        {
        }

        public void aggregate (ReportValueBuilder.ReportValue val)
        {
            // A ReportValue of any other class adds nothing.
            if (val instanceof SummationValue)
            {
                long valSum = ((SummationValue) val).sum;

                this.sum += valSum;
            }
        }

        public void aggregate (String str)
        {
            // parseLong throws NumberFormatException for blanks or decimals such as "1.5", and sum
            // is then left unchanged.
            long valMax = Long.parseLong (str);

            this.sum += valMax;
        }

        public String toString ()
        {
            return Long.toString (this.sum);
        }

        public int compareTo (Object o)
        {
            if (o instanceof SummationValue)
            {
                SummationValue val = (SummationValue)o;

                return (sum < val.sum) ? -1
                        : (sum > val.sum) ? 1 : 0;
            }

            // Objects of any other type compare as equal to this one.
            return 0;

        }
    }
}
