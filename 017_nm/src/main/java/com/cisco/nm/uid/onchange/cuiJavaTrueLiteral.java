/*
 * Boolean literal node; the two-argument constructor stores the source text in repr and the
 * position in pos.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiJavaTrueLiteral extends cuiJavaBooleanLiteral {

    public cuiJavaTrueLiteral () {
        ID = 20;
    }

    public cuiJavaTrueLiteral (String p_repr, Position p_pos) {
        ID = 20;
        repr = p_repr;
        pos = p_pos;
    }
}
