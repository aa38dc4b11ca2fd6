/*
 * Stand-in for the JGL collections library, which is not served: the members its callers use,
 * handing on to java.util. See README.md, "Stand-ins".
 */
package com.objectspace.jgl;

/** A test on one object. */
public interface UnaryPredicate {
    boolean execute(Object object);
}
