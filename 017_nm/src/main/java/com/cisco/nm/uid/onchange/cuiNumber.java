/*
 * Numeric node holding a long value and its source position; the no-argument constructor leaves
 * val at 0 and pos null.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiNumber extends cui {

    public long val;
    public Position pos;

    public cuiNumber () {
        ID = 43;
    }

    public cuiNumber (long p_val, Position p_pos) {
        ID = 43;
        val = p_val;
        pos = p_pos;
    }
}
