/*
 * If statement node holding a condition, the statement for the true case and the one for the false
 * case. The constructor stores all three references unchecked, so fcase stays null whenever the
 * caller passes null.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaIfStmt extends cuiJavaStatement {

    public cuiJavaExpr expr;                        // <cuiJavaExpr>
    public cuiJavaStatement tcase;                  // <cuiJavaStatement>
    public cuiJavaStatement fcase;                  // <cuiJavaStatement>

    public cuiJavaIfStmt () {
        ID = 39;
    }

    public cuiJavaIfStmt (cuiJavaExpr p_expr, cuiJavaStatement p_tcase, cuiJavaStatement p_fcase) {
        ID = 39;
        expr = p_expr;
        tcase = p_tcase;
        fcase = p_fcase;
    }
}
