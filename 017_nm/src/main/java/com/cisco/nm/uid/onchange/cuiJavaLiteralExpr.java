/*
 * Base for literal nodes; subclasses store the source text in repr and the position in pos.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiJavaLiteralExpr extends cuiJavaExpr {

    public String repr;
    public Position pos;

    public cuiJavaLiteralExpr () {
        ID = 14;
    }
}
