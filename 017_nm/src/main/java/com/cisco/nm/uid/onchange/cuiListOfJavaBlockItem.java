/*
 * Singly linked list of cuiJavaBlockItem with a sentinel anchor; app relinks the tail to each new
 * element and increments length.
 */
package com.cisco.nm.uid.onchange;

public final class cuiListOfJavaBlockItem extends cui {

    public int length = 0;

    private cuiJavaBlockItem yytAnchor;                 // <cuiJavaBlockItem>
    private cuiJavaBlockItem yytTail;

    public cuiListOfJavaBlockItem () {
        ID = 33;
        yytAnchor = yytTail = new cuiJavaBlockItem();
    }

    public final void app (cuiJavaBlockItem elmt) {
        length++;
        yytTail.next = elmt;
        yytTail = elmt;
    }

    /**
     * Skips the sentinel; the elements are then walked through each node's next link, and length
     * counts only the app calls.
     */
    public final cuiJavaBlockItem head () {
        return yytAnchor.next;
    }
}
