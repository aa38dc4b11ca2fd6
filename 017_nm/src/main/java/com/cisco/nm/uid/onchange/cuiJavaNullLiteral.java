/*
 * Null literal node that keeps its source text in repr and its position in pos, both inherited
 * from cuiJavaLiteralExpr.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiJavaNullLiteral extends cuiJavaLiteralExpr {

    public cuiJavaNullLiteral () {
        ID = 22;
    }

    public cuiJavaNullLiteral (String p_repr, Position p_pos) {
        ID = 22;
        repr = p_repr;
        pos = p_pos;
    }
}
