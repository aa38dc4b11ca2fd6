/*
 * Literal tagged JavaBooleanLiteral; Coder prints its inherited repr text unchanged.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaBooleanLiteral extends cuiJavaLiteralExpr {

    public cuiJavaBooleanLiteral() {
	ID = JavaBooleanLiteral;
    }

}
