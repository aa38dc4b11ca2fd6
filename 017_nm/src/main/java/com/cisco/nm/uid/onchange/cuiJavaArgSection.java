/*
 * Holds a call's argument expressions; the no-argument constructor starts with an empty list, the
 * other stores the given list.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaArgSection extends cui {

    public cuiListOfJavaExpr args = new cuiListOfJavaExpr();

    public cuiJavaArgSection() {
	ID = JavaArgSection;
    }

    public cuiJavaArgSection(cuiListOfJavaExpr p_args) {
	ID = JavaArgSection;
	args = p_args;
    }

}
