/*
 * Base for a link between two objects, whose identity comes only from the pair returned by getA
 * and getB.
 */
package com.cisco.nm.util.collections;

import java.io.Serializable;

/**
 * Override accessor methods: getA() and getB()
 */
public abstract class AssocLinkBase implements Serializable {
    //==========================================================================
    // abstract methods
    //==========================================================================

    protected abstract Object getA();
    protected abstract Object getB();


    //==========================================================================
    // inherited methods from java.lang.Object
    //==========================================================================

    public final int hashCode() {
        // Null ends count as 0 and the two hashes are added, so the pairs (x, y) and (y, x) hash
        // alike.
        Object a = getA();
        Object b = getB();
        return
            (a == null ? 0 : a.hashCode()) +
            (b == null ? 0 : b.hashCode());
    }

    public final boolean equals(Object that) {
        // Ends are compared by reference, not by equals, and the subclass is not checked, so two
        // different link classes holding the same two objects are equal.
        return
            that instanceof AssocLinkBase &&
            getA() == ((AssocLinkBase) that).getA() &&
            getB() == ((AssocLinkBase) that).getB();
    }
}
