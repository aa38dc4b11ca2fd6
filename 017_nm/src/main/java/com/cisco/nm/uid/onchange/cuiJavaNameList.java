/*
 * Wraps a cuiListOfJavaName; the no-argument constructor starts an empty list, while the other
 * adopts the caller's list.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaNameList extends cui {

    public cuiListOfJavaName javaNames = new cuiListOfJavaName(); // <cuiJavaName>

    public cuiJavaNameList () {
        ID = 30;
    }

    public cuiJavaNameList (cuiListOfJavaName p_javaNames) {
        ID = 30;
        javaNames = p_javaNames;
    }
}
