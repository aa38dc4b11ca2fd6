package com.cisco.nm.expression.variable;

import com.cisco.nm.location.ItemLocation;

/**
 * A variable reference whose position in the file must also be known.
 */
public class PositionalVariableReference extends VariableReference {

    /**
     * Offset and length of the reference within its file.
     */
    private int start;
    private int length;

    public PositionalVariableReference(VariableDeclaration declaration, ItemLocation referingLocation, int start,
            int length) {
        super(declaration, referingLocation);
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
