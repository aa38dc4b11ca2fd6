/*
 * Base expression node whose next link chains expressions inside cuiListOfJavaExpr, which uses it
 * for its anchor and tail.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

public class cuiJavaExpr extends cui {

    public Position openBracePos;            // '(' position

    public Object val;                       // valor

    public cuiJavaExpr next;

    public cuiJavaExpr () {
        ID = 4;
    }
}
