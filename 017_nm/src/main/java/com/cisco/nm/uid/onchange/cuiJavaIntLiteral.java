/*
 * Integer literal node that keeps its source text in repr and its position in pos, both inherited
 * from cuiJavaLiteralExpr.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiJavaIntLiteral extends cuiJavaLiteralExpr {

    public cuiJavaIntLiteral () {
        ID = 15;
    }

    public cuiJavaIntLiteral (String p_repr, Position p_pos) {
        ID = 15;
        repr = p_repr;
        pos = p_pos;
    }
}
