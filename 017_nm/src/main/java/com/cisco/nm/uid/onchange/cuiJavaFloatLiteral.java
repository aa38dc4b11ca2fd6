/*
 * Float literal node that keeps its source text in repr and its position in pos, both inherited
 * from cuiJavaLiteralExpr.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiJavaFloatLiteral extends cuiJavaLiteralExpr {

    public cuiJavaFloatLiteral () {
        ID = 16;
    }

    public cuiJavaFloatLiteral (String p_repr, Position p_pos) {
        ID = 16;
        repr = p_repr;
        pos = p_pos;
    }
}
