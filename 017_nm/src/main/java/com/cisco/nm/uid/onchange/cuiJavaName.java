/*
 * Name node made of ident plus a list of suffix identifiers; next links names inside
 * cuiListOfJavaName.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaName extends cui {

    public cuiIdentifier ident;                 // <cuiIdentifier>
    public cuiListOfIdentifier suffixes = new cuiListOfIdentifier();  // <cuiIdentifier>
    public boolean endsWithClass;               // name ends with '.class'

    public cuiJavaName next;

    public cuiJavaName () {
        ID = 28;
    }

    /**
     * Replaces the default empty suffix list with the given one, and endsWithClass stays false.
     */
    public cuiJavaName (cuiIdentifier p_ident, cuiListOfIdentifier p_suffixes) {
        ID = 28;
        ident = p_ident;
        suffixes = p_suffixes;
    }
}
