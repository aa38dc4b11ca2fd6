/*
 * Holds a variable's name, its declaring location and an optional type. Plain and HTML
 * descriptions are built from these three values.
 */
package com.cisco.nm.expression.variable;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.util.types.Value;

/**
 * Simple class to hold information about declared variables: the name, an
 * optional type and where it is declared.
 */
public class VariableDeclaration {

    private String name;
    private Value type;
    private ItemLocation declaringLocation;

    /**
     * The type stays null here, so getDescription leaves off the type suffix.
     */
    public VariableDeclaration(String name, ItemLocation declaringLocation) {
        this.name = name;
        this.declaringLocation = declaringLocation;
    }

    public VariableDeclaration(String name, ItemLocation declaringLocation, Value type) {
        this.name = name;
        this.type = type;
        this.declaringLocation = declaringLocation;
    }

    public String getName() {
        return name;
    }

    public Value getType() {
        return type;
    }

    public ItemLocation getDeclaringLocation() {
        return declaringLocation;
    }

    /**
     * declaringLocation must be non-null. With a type this gives "Declared in <path> (<valueType>
     * type)", and without one only "Declared in <path>".
     */
    public String getDescription() {
        return "Declared in " + declaringLocation.getItemLocationPath()
                + (getType() != null ? " (" + getType().getValueType().toString() + " type)"+"" : "");
    }

    /**
     * Builds HTML: the bold name, the location path, two line breaks, then getDescription(), which
     * subclasses may override.
     */
    public String getDocDescription() {
        StringBuffer buffer = new StringBuffer("Variable <b>" + getName()+"</b>"+" - "+getDeclaringLocation().getItemLocationPath()+"<br><br>"+getDescription());
        return buffer.toString();
    }

}
