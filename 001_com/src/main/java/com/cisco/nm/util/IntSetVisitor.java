package com.cisco.nm.util;

/**
 * An interface for visitors of <code>IntSet</code>, called from within
 * the <code>visit</code> method of <code>IntSet</code> once for each
 * element, in ascending order.
 */

public interface IntSetVisitor {
    /**
     * Any exception thrown here ends the visit and passes out of IntSet.visit.
     */
    void visit(int v) throws Exception;
}
