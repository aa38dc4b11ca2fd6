/*
 * Identifier node holding its text and position, chained through next into lists; both
 * constructors set ID to Ident.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiIdent extends cui {

    public String repr;
    public Position pos;

    // list pointer
    public cuiIdent next;

    // Constructors.
    public cuiIdent() {
	ID = Ident;
    }

    public cuiIdent(String p_repr) {
	ID = Ident;
	repr = p_repr;
    }

}
