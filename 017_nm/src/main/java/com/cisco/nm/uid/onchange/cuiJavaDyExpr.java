/*
 * Binary operator node whose two operands Coder prints around the operator's token image; with
 * expr2 null, as the two-argument constructor allows, both walkers treat it as just expr1.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiJavaDyExpr extends cuiJavaExpr {

    public cuiJavaExpr expr1;
    /**
     * Index into Parser._TokenImages; the two-argument constructor leaves it at 0.
     */
    public int oper;
    public Position operPos;
    public cuiJavaExpr expr2;

    public cuiJavaDyExpr() {
	ID = JavaDyExpr;
    }

    public cuiJavaDyExpr(cuiJavaExpr p_expr1, cuiJavaExpr p_expr2) {
	ID = JavaDyExpr;
	expr1 = p_expr1;
	expr2 = p_expr2;
    }

    public cuiJavaDyExpr(cuiJavaExpr p_expr1, int p_oper, Position p_operPos, cuiJavaExpr p_expr2) {
	ID = JavaDyExpr;
	expr1 = p_expr1;
	oper = p_oper;
	operPos = p_operPos;
	expr2 = p_expr2;
    }
}
