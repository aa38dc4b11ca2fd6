/*
 * Expression node pairing a tested operand with a cuiJavaType; as a cuiJavaExpr, it can also be
 * chained into expression lists through next.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaInstanceOfExpr extends cuiJavaExpr {

    public cuiJavaExpr expr;                         // <cuiJavaExpr>
    public cuiJavaType type;                         // <cuiJavaType>

    public cuiJavaInstanceOfExpr () {
        ID = 9;
    }

    public cuiJavaInstanceOfExpr (cuiJavaExpr p_expr, cuiJavaType p_type) {
        ID = 9;
        expr = p_expr;
        type = p_type;
    }
}
