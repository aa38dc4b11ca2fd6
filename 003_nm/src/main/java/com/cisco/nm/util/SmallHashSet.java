package com.cisco.nm.util;

import com.objectspace.jgl.BinaryPredicate;
import com.objectspace.jgl.HashSet;
import com.objectspace.jgl.predicates.EqualTo;

/**
 * The SmallHashSet is a subclass of JGL.HashSet, using smallish defaults. It
 * should be used for those cases where you need something smaller than a
 * HashSet, or where you want to control which HashSet you use.
 */

public class SmallHashSet extends HashSet {

    /**
     * One shared predicate serves all instances. Elements are compared by JGL's EqualTo.
     */
    private static BinaryPredicate _EqualTo = new EqualTo();

    /**
     * Specify the size, or HashSet will use default size
     * 
     * @param size
     */
    public SmallHashSet(int size) {
        // size goes through PrimeNumber.greaterThan. Load factor is 0.75.
        super(_EqualTo, PrimeNumber.greaterThan(size), 0.75f);
    }

    /**
     * Use a small default capacity
     */
    public SmallHashSet() {
        super(_EqualTo, 5, 0.75f);
    }

}
