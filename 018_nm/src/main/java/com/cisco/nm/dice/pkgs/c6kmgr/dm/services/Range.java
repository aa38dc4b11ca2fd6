/*
 * Holds an inclusive integer interval with changeable bounds, and turns a comma-separated range
 * list into a Vector of such intervals, which is how callers get several ranges at once.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.Log;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

public class Range implements Serializable
{
    private int _start;
    private int _end;

    public Range(int st, int en)
    {
        _start = st;
        _end = en;
    }
    /**
     * the range string is some thing like "1-5,7-9,11,13,15"
     * The vector will consists of element (1,5),(7,9),(11,11),(13,13)
     * and (15,15)
     */
    public static Vector getVector(String rg)
    {
        Vector v = new Vector();
        StringTokenizer st = new StringTokenizer(rg, ",");
        while (st.hasMoreTokens()) {
            String str = st.nextToken();
            // A token with a dash takes its first two dash-separated pieces as start and end, so
            // "1-5-9" gives (1,5); any piece that is not an integer after trimming throws
            // NumberFormatException.
            if (str.indexOf("-") != -1) {
                StringTokenizer sst = new StringTokenizer(str, "-");
                v.add(new Range(
                                Integer.parseInt(sst.nextToken().trim()),
                                Integer.parseInt(sst.nextToken().trim())));
            }
            else {
                // A lone number becomes a one-element range whose start and end are equal.
                v.add(new Range(
                                Integer.parseInt(str.trim()),
                                Integer.parseInt(str.trim())));
            }
        }
        return v;
    }
    public int getSize()
    {
        // Both ends count: (7,9) gives 9 - 7 + 1 = 3, and (11,11) gives 1.
        return _end - _start + 1;
    }
    public boolean contains(int number)
    {
        if ((number >= _start) && (number <= _end))
            return true;
        return false;
    }
    public int getStart()
    {
        return _start;
    }
    public int getEnd()
    {
        return _end;
    }
    public void setStart(int s)
    {
        _start = s;
    }
    public void setEnd(int e)
    {
        _end = e;
    }

    public void toPrint() {
        Log.println("Start is      "+_start);
        Log.println("End   is      "+_end);
    }
       
}
