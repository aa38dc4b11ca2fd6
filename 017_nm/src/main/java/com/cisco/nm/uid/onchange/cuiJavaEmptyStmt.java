/*
 * Statement node that adds no fields of its own; the constructor only sets ID.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaEmptyStmt extends cuiJavaStatement {

    public cuiJavaEmptyStmt () {
        ID = 37;
    }
}
