/*
 * Conditional node; Coder prints it as cond?tcase:fcase, parenthesizing compound parts, while
 * Evaluator does not descend into it.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaCondExpr extends cuiJavaExpr {

    public cuiJavaExpr cond;
    public cuiJavaExpr tcase;
    public cuiJavaExpr fcase;

    public cuiJavaCondExpr() {
	ID = JavaCondExpr;
    }

    public cuiJavaCondExpr(cuiJavaExpr p_cond, cuiJavaExpr p_tcase, cuiJavaExpr p_fcase) {
	ID = JavaCondExpr;
	cond = p_cond;
	tcase = p_tcase;
	fcase = p_fcase;
    }

}
