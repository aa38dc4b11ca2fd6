/*
 * Singly linked list of cuiIdent built on a sentinel anchor node: app links each element after the
 * tail and counts it in length, and head returns the node after the anchor.
 */
package com.cisco.nm.uid.onchange;

public final class cuiListOfIdent extends cui {

    public int length = 0;

    private cuiIdent yytAnchor;         // <cuiIdent>
    private cuiIdent yytTail;

    public cuiListOfIdent () {
        ID = 3;
        yytAnchor = yytTail = new cuiIdent();
    }

    public final void app (cuiIdent elmt) {
        length++;
        yytTail.next = elmt;
        yytTail = elmt;
    }

    public final cuiIdent head () {
        return yytAnchor.next;
    }
}
