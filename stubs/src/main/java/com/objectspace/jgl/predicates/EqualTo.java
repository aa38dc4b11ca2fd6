/*
 * Stand-in for the JGL collections library, which is not served: the members its callers use,
 * handing on to java.util. See README.md, "Stand-ins".
 */
package com.objectspace.jgl.predicates;

import com.objectspace.jgl.BinaryPredicate;

/** True when the two objects are equal by equals(). */
public class EqualTo implements BinaryPredicate {
    public boolean execute(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
