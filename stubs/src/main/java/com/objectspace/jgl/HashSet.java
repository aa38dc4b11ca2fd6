/*
 * Stand-in for the JGL collections library, which is not served: the members its callers use,
 * handing on to java.util. See README.md, "Stand-ins".
 */
package com.objectspace.jgl;

import java.util.Enumeration;

/** A hashed set whose elements are compared by a predicate (equals() by default). */
public class HashSet {
    private final HashMap map;

    public HashSet() {
        map = new HashMap();
    }

    public HashSet(BinaryPredicate comparator, int capacity, float loadRatio) {
        map = new HashMap(comparator, capacity, loadRatio);
    }

    /** Adds object unless an equal one is held; returns the one already held, or null. */
    public Object add(Object object) {
        HashMapIterator held = map.find(object);
        if (held.atEnd()) {
            map.add(object, object);
            return null;
        }
        return held.key();
    }

    public Object get(Object object) {
        return map.find(object).key();
    }

    /** Removes the element equal to object; returns how many went (0 or 1). */
    public int remove(Object object) {
        HashMapIterator held = map.find(object);
        map.remove(held);
        return held.atEnd() ? 0 : 1;
    }

    public boolean contains(Object object) {
        return !map.find(object).atEnd();
    }

    public Enumeration elements() {
        return map.keys();
    }

    public int size() {
        return map.size();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public void clear() {
        map.clear();
    }
}
