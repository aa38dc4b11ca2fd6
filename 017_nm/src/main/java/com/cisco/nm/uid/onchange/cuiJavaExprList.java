/*
 * Wraps a cuiListOfJavaExpr; the no-argument constructor starts an empty list, while the other
 * adopts the caller's list as given.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaExprList extends cui {

    public cuiListOfJavaExpr exprs = new cuiListOfJavaExpr(); // <cuiJavaExpr>

    public cuiJavaExprList () {
        ID = 40;
    }

    public cuiJavaExprList (cuiListOfJavaExpr p_exprs) {
        ID = 40;
        exprs = p_exprs;
    }
}
