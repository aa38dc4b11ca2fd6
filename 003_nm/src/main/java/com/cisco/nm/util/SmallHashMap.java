package com.cisco.nm.util;

import com.objectspace.jgl.BinaryPredicate;
import com.objectspace.jgl.HashMap;
import com.objectspace.jgl.predicates.EqualTo;

/** The SmallHashMap is a subclass of JGL.HashMap, using smallish defaults.
 * It should be used for those cases where you need something smaller than
 * a HashMap, or where you want to control which HashMap you use.
 */

public class SmallHashMap extends HashMap {

    /**
     * One shared predicate serves all instances. Keys are compared by JGL's EqualTo.
     */
    private static BinaryPredicate _EqualTo = new EqualTo();
    

    /** Specify the size, or HashMap will use default size */
    public SmallHashMap(int size)
    {
        // size goes through PrimeNumber.greaterThan before becoming the initial capacity. Load
        // factor is 0.75.
        super(_EqualTo, PrimeNumber.greaterThan(size), 0.75f);
    }
    
    /** Specify whether duplicates are allowed and a size */
    public SmallHashMap(boolean allowDuplicates, int size)
    {
        super(_EqualTo, allowDuplicates, PrimeNumber.greaterThan(size), 0.75f);
    }

    /** Use a small default capacity */
    public SmallHashMap()
    {
        // The fixed capacity of 5 is used as is, without the prime lookup.
        super(_EqualTo, 5, 0.75f);
    }

    /** Specify whether duplicates are allowed, with a small default capacity */
    public SmallHashMap(boolean allowDuplicates)
    {
        super(_EqualTo, allowDuplicates, 5, 0.75f);
    }
}
