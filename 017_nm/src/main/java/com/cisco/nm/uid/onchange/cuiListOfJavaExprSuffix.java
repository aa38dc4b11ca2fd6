/*
 * Singly linked list of cuiJavaExprSuffix with a sentinel anchor; app links each element after the
 * tail, and head returns the first real element.
 */
package com.cisco.nm.uid.onchange;

public final class cuiListOfJavaExprSuffix extends cui {

    public int length = 0;

    private cuiJavaExprSuffix yytAnchor;                // <cuiJavaExprSuffix>
    private cuiJavaExprSuffix yytTail;

    public cuiListOfJavaExprSuffix () {
        ID = 24;
        yytAnchor = yytTail = new cuiJavaExprSuffix();
    }

    /**
     * Links are stored in the element's own next field, so a node appended to a second list is
     * relinked there and both lists share its chain.
     */
    public final void app (cuiJavaExprSuffix elmt) {
        length++;
        yytTail.next = elmt;
        yytTail = elmt;
    }

    public final cuiJavaExprSuffix head () {
        return yytAnchor.next;
    }
}
