/*
 * Extends a variable declaration with a start offset and a length that are kept alongside the
 * name, the location and the optional type.
 */
package com.cisco.nm.expression.variable;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.util.types.Value;

/**
 * Used when the position in the file also must be known.
 */
public class PositionalVariableDeclaration extends VariableDeclaration {

    /**
     * Both values are stored exactly as passed, with no range check against the file.
     */
    private int start;
    private int length;

    public PositionalVariableDeclaration(String name, ItemLocation declaringLocation, int start,
            int length) {
        super(name, declaringLocation);
        this.start = start;
        this.length = length;
    }

    public PositionalVariableDeclaration(String name, ItemLocation declaringLocation, Value type,
            int start, int length) {
        super(name, declaringLocation, type);
        this.start = start;
        this.length = length;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }
}
