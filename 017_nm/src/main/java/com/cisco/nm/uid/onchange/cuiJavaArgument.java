/*
 * Call suffix whose section Coder prints inside parentheses and Evaluator extends; args stays null
 * unless passed in.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaArgument extends cuiJavaExprSuffix {

    public cuiJavaArgSection args;

    public cuiJavaArgument() {
	ID = JavaArgument;
    }

    public cuiJavaArgument(cuiJavaArgSection p_args) {
	ID = JavaArgument;
	args = p_args;
    }

}
