/*
 * Cast node pairing a target type with an operand; Coder prints a class-name marker for it, and
 * Evaluator does not walk it.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaCastExpr extends cuiJavaExpr {

    public cuiJavaType type;
    public cuiJavaExpr expr;

    public cuiJavaCastExpr() {
	ID = JavaCastExpr;
    }

    public cuiJavaCastExpr(cuiJavaType p_type, cuiJavaExpr p_expr) {
	ID = JavaCastExpr;
	type = p_type;
	expr = p_expr;
    }
    
}
