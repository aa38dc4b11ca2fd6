/*
 * Stand-in for the JGL collections library, which is not served: the members its callers use,
 * handing on to java.util. See README.md, "Stand-ins".
 */
package com.objectspace.jgl;

import java.util.Enumeration;

/** An indexed container. */
public interface Sequence {
    int size();

    boolean isEmpty();

    Object at(int index);

    void add(Object object);

    Enumeration elements();
}
