package com.cisco.nm.lib.scope;

import java.util.Vector;

/** The columns of a line: the text between runs of at least a given number of spaces. */
public class Substringer {
    final int _start, _end;

    Substringer(int start, int end) {
        _start = start;
        _end = end;
    }

    /** The parts of s that runs of minGap or more spaces separate, each reaching to the next. */
    public static Substringer[] scanSubstringers(String s, int minGap) {
        Vector starts = new Vector();
        int i = 0, n = s.length();
        while (i < n) {
            while (i < n && s.charAt(i) == ' ')
                i++;
            if (i == n)
                break;
            starts.addElement(new Integer(i));
            // to the next run of minGap spaces
            int gap = 0;
            for (; i < n; i++) {
                gap = s.charAt(i) == ' ' ? gap + 1 : 0;
                if (gap == minGap)
                    break;
            }
        }
        Substringer[] out = new Substringer[starts.size()];
        for (int j = 0; j < out.length; j++)
            out[j] = new Substringer(((Integer) starts.get(j)).intValue(),
                j + 1 < out.length ? ((Integer) starts.get(j + 1)).intValue() : Integer.MAX_VALUE);
        return out;
    }

    /** This column's text in line, "" where the line is shorter. */
    public String work(String line) {
        if (_start >= line.length())
            return "";
        return line.substring(_start, Math.min(_end, line.length()));
    }
}
