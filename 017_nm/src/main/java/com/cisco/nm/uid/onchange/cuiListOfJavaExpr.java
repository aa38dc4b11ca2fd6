/*
 * Singly linked list of cuiJavaExpr with a sentinel anchor; app links each element after the tail
 * and increments length.
 */
package com.cisco.nm.uid.onchange;

public final class cuiListOfJavaExpr extends cui {

    public int length = 0;

    private cuiJavaExpr yytAnchor;                    // <cuiJavaExpr>
    private cuiJavaExpr yytTail;

    public cuiListOfJavaExpr () {
        ID = 5;
        yytAnchor = yytTail = new cuiJavaExpr();
    }

    public final void app (cuiJavaExpr elmt) {
        length++;
        yytTail.next = elmt;
        yytTail = elmt;
    }

    /**
     * The anchor's next starts as null, so an empty list returns null here.
     */
    public final cuiJavaExpr head () {
        return yytAnchor.next;
    }
}
