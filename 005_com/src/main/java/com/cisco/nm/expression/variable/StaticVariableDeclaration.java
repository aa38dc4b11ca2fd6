/*
 * Holds a variable declaration whose description is a fixed text given at construction, falling
 * back to the variable name.
 */
package com.cisco.nm.expression.variable;

import com.cisco.nm.location.ItemLocation;

public class StaticVariableDeclaration extends VariableDeclaration {

    private String description;

    public StaticVariableDeclaration(String name, ItemLocation itemLocation) {
        this(name, itemLocation, null);
    }

    public StaticVariableDeclaration(String name, ItemLocation itemLocation, String description) {
        super(name, itemLocation);
        this.description = description;
    }

    /**
     * Replaces the base "Declared in" text: a null description yields getName(), for example
     * "count".
     */
    @Override
    public String getDescription() {
        if (description != null) {
            return this.description;
        }
        return getName();
    }

}
