/*
 * Identifier used in names and suffix lists; repr is the text Evaluator rewrites and Coder prints,
 * and next links list members.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiIdentifier extends cui {

    public String repr;
    public Position pos;

    // list pointer
    public cuiIdentifier next;

    // Constructors.
    public cuiIdentifier() {
	ID = Identifier;
    }

    public cuiIdentifier(String p_repr, Position p_pos) {
	ID = Identifier;
	repr = p_repr;
	pos = p_pos;
    }
}
