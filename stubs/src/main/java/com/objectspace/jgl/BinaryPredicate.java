/*
 * Stand-in for the JGL collections library, which is not served: the members its callers use,
 * handing on to java.util. See README.md, "Stand-ins".
 */
package com.objectspace.jgl;

/** A test on two objects: an equality for hashed containers, an order for a priority queue. */
public interface BinaryPredicate {
    boolean execute(Object first, Object second);
}
