/*
 * Statement node that attaches a cuiIdentifier label to one inner statement; the two-argument
 * constructor stores both references unchanged, and the other leaves them null.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaLabeledStmt extends cuiJavaStatement {

    public cuiIdentifier label;                     // <cuiIdentifier>
    public cuiJavaStatement stmt;                   // <cuiJavaStatement>

    public cuiJavaLabeledStmt () {
        ID = 35;
    }

    public cuiJavaLabeledStmt (cuiIdentifier p_label, cuiJavaStatement p_stmt) {
        ID = 35;
        label = p_label;
        stmt = p_stmt;
    }
}
