/*
 * Base for statement nodes; subclass constructors run after this one, so their ID replaces 34.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaStatement extends cuiJavaBlockItem {

    public cuiJavaStatement () {
        ID = 34;
    }
}
