/*
 * Boolean literal node; the two-argument constructor stores the source text in repr and the
 * position in pos.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiJavaFalseLiteral extends cuiJavaBooleanLiteral {

    public cuiJavaFalseLiteral () {
        ID = 21;
    }

    public cuiJavaFalseLiteral (String p_repr, Position p_pos) {
        ID = 21;
        repr = p_repr;
        pos = p_pos;
    }
}
