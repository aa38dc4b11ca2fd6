/*
 * Suffix node whose next link chains suffixes inside cuiListOfJavaExprSuffix.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaExprSuffix extends cui {

    public cuiJavaExprSuffix next;

    public cuiJavaExprSuffix () {
        ID = 23;
    }
}
