/*
 * Singly linked list of cuiIdentifier that uses a sentinel anchor, so app never needs an
 * empty-list branch and head returns the node after the anchor.
 */
package com.cisco.nm.uid.onchange;

public final class cuiListOfIdentifier extends cui {

    public int length = 0;

    private cuiIdentifier yytAnchor;                    // <cuiIdentifier>
    private cuiIdentifier yytTail;

    public cuiListOfIdentifier () {
        ID = 42;
        yytAnchor = yytTail = new cuiIdentifier();
    }

    /**
     * Appending A and then B gives head() == A, A.next == B and length 2; the appended node's own
     * next link is not cleared.
     */
    public final void app (cuiIdentifier elmt) {
        length++;
        yytTail.next = elmt;
        yytTail = elmt;
    }

    public final cuiIdentifier head () {
        return yytAnchor.next;
    }
}
