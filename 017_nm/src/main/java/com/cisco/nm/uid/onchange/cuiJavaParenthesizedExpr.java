/*
 * Expression node holding one inner expression; the no-argument constructor leaves expr null.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaParenthesizedExpr extends cuiJavaExpr {

    public cuiJavaExpr expr;                        // <cuiJavaExpr>

    public cuiJavaParenthesizedExpr () {
        ID = 12;
    }

    public cuiJavaParenthesizedExpr (cuiJavaExpr p_expr) {
        ID = 12;
        expr = p_expr;
    }
}
