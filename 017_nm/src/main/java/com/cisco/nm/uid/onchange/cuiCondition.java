/*
 * Node wrapping one condition expression with source positions and two flags; the no-argument
 * constructor leaves expr null.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiCondition extends cui {

    public cuiJavaExpr expr;

    public Position pos;
    public Position behindClosingBracePos;

    public boolean usesHook;
    public boolean isConstantFalse;


    // Constructors.

    public cuiCondition() {
	ID = Condition;
    }

    public cuiCondition(cuiJavaExpr p_expr) {
	ID = Condition;
	expr = p_expr;
    }

}
