/*
 * Formats vectors and arrays for the debug text built in ModelUtil.diff, one line per non-null
 * element with its index.
 */
package com.cisco.nm.dice.pkgs.features.model;

import java.util.Vector;

class Util {

    static String vectorToString(Vector v) {
        StringBuffer buf = new StringBuffer();
        // A null vector yields an empty string, while arrayToString always begins with its label.
        if (v == null ) {
            return new String(buf);
        }
        Object[] s = v.toArray();
        if (s == null) {
            return new String(buf);
        }

        for (int i=0; i<s.length; ++i) {
            if (s[i] != null) {
                buf.append("\n" + i + " th:" + s[i]);
            }
        }
        return new String(buf);
    }

    static String arrayToString(Object[] objs) {
        StringBuffer buf = new StringBuffer("ArrayToString():");
        if (objs == null) {
            return new String(buf);
        }
        // Nulls are skipped but indices are not renumbered: [a, null, b] gives
        // "ArrayToString():\n0 th:a\n2 th:b".
        for (int i=0; i<objs.length; ++i) {
            if (objs[i] != null) {
                buf.append("\n" + i + " th:" +
                                   objs[i]);
            }
        }
        
        return new String(buf);
    }
}
