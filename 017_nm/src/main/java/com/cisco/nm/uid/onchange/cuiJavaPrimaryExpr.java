/*
 * Expression node made of a base expression plus an ordered list of cuiJavaExprSuffix entries; the
 * two-argument constructor replaces the empty default list with the caller's.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaPrimaryExpr extends cuiJavaExpr {

    public cuiJavaExpr expr;                        // <cuiJavaExpr>
    public cuiListOfJavaExprSuffix suffixes = new cuiListOfJavaExprSuffix(); // <cuiJavaExprSuffix>

    public cuiJavaPrimaryExpr () {
        ID = 11;
    }

    public cuiJavaPrimaryExpr (cuiJavaExpr p_expr, cuiListOfJavaExprSuffix p_suffixes) {
        ID = 11;
        expr = p_expr;
        suffixes = p_suffixes;
    }
}
