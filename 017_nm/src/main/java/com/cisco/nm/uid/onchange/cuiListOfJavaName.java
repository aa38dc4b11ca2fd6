/*
 * Singly linked list of cuiJavaName with a sentinel anchor; app links each element after the tail
 * and increments length.
 */
package com.cisco.nm.uid.onchange;

public final class cuiListOfJavaName extends cui {

    public int length = 0;

    private cuiJavaName yytAnchor;                // <cuiJavaName>
    private cuiJavaName yytTail;

    public cuiListOfJavaName () {
        ID = 29;
        yytAnchor = yytTail = new cuiJavaName();
    }

    public final void app (cuiJavaName elmt) {
        length++;
        yytTail.next = elmt;
        yytTail = elmt;
    }

    /**
     * The anchor's next starts as null, so an empty list returns null here.
     */
    public final cuiJavaName head () {
        return yytAnchor.next;
    }
}
