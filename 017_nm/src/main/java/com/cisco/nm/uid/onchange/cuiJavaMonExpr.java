/*
 * Single-operand expression node, where oper holds an operator code, isPost separates postfix from
 * prefix use, and expr is the operand.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaMonExpr extends cuiJavaExpr {

    public int oper;
    public boolean isPost;               // true for a postfix operator
    public cuiJavaExpr expr;             // <cuiJavaExpr>

    public cuiJavaMonExpr () {
        ID = 6;
    }

    /**
     * Leaves oper at 0 and isPost false; no constructor sets isPost.
     */
    public cuiJavaMonExpr (cuiJavaExpr p_expr) {
        ID = 6;
        expr = p_expr;
    }

    public cuiJavaMonExpr (int p_oper, cuiJavaExpr p_expr) {
        ID = 6;
        oper = p_oper;
        expr = p_expr;
    }
}
