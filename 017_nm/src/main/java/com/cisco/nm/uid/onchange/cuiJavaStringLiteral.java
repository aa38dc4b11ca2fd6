/*
 * String literal node that keeps its source text in repr and its position in pos, both inherited
 * from cuiJavaLiteralExpr.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiJavaStringLiteral extends cuiJavaLiteralExpr {

    public cuiJavaStringLiteral () {
        ID = 18;
    }

    public cuiJavaStringLiteral (String p_repr, Position p_pos) {
        ID = 18;
        repr = p_repr;
        pos = p_pos;
    }
}
