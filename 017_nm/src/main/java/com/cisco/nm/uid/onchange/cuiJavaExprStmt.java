/*
 * Statement holding one expression; the no-argument constructor leaves expr null until a caller
 * assigns it.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaExprStmt extends cuiJavaStatement {

    public cuiJavaExpr expr;                        // <cuiJavaExpr>

    public cuiJavaExprStmt () {
        ID = 38;
    }

    public cuiJavaExprStmt (cuiJavaExpr p_expr) {
        ID = 38;
        expr = p_expr;
    }
}
