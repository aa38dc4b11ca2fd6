/*
 * Ties a variable declaration to the location that refers to it.
 */
package com.cisco.nm.expression.variable;

import com.cisco.nm.location.ItemLocation;

/**
 * A reference to a declared variable from a given location.
 */
public class VariableReference {

    private ItemLocation referingLocation;
    private VariableDeclaration declaration;

    public VariableReference(VariableDeclaration declaration, ItemLocation referingLocation) {
        this.declaration = declaration;
        this.referingLocation = referingLocation;
    }

    /**
     * Delegates to the declaration, so a null declaration fails here.
     */
    public String getName() {
        return declaration.getName();
    }

    public VariableDeclaration getDeclaration() {
        return declaration;
    }

    public ItemLocation getReferingLocation() {
        return referingLocation;
    }
}
