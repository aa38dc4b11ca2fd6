/*
 * Expression node that wraps a cuiJavaName so a name can appear where an expression is expected.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaNameExpr extends cuiJavaExpr {

    public cuiJavaName name;                    // <cuiJavaName>

    public cuiJavaNameExpr () {
        ID = 13;
    }

    public cuiJavaNameExpr (cuiJavaName p_name) {
        ID = 13;
        name = p_name;
    }
}
