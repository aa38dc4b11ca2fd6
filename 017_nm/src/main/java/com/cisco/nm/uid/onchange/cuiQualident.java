/*
 * Qualified identifier node holding a cuiListOfIdent of parts, repr, and an endsWithClass flag;
 * the list constructor leaves repr null and the flag false.
 */
package com.cisco.nm.uid.onchange;

public class cuiQualident extends cui {

    public cuiListOfIdent idents = new cuiListOfIdent();                      // <cuiIdent>
    public String repr;
    public boolean endsWithClass; // qualident ends with 'class'

    public cuiQualident () {
        ID = 1;
    }

    public cuiQualident (cuiListOfIdent p_idents) {
        ID = 1;
        idents = p_idents;
    }
}
