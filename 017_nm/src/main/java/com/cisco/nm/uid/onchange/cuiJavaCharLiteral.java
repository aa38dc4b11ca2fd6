/*
 * Character literal whose repr text Coder writes out unchanged; the two-argument constructor also
 * records its source position.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiJavaCharLiteral extends cuiJavaLiteralExpr {


    public cuiJavaCharLiteral() {
	ID = JavaCharLiteral;
    }

    public cuiJavaCharLiteral(String p_repr, Position p_pos) {
	ID = JavaCharLiteral;
	repr = p_repr;
	pos = p_pos;
    }
}
