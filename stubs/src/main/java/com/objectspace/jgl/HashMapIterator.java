/*
 * Stand-in for the JGL collections library, which is not served: the members its callers use,
 * handing on to java.util. See README.md, "Stand-ins".
 */
package com.objectspace.jgl;

/** A position in a HashMap: one entry, or the end when nothing was found. */
public class HashMapIterator {
    final HashMap map;
    final Object[] entry;

    HashMapIterator(HashMap map, Object[] entry) {
        this.map = map;
        this.entry = entry;
    }

    public boolean atEnd() {
        return entry == null;
    }

    public Object key() {
        return entry == null ? null : entry[0];
    }

    public Object value() {
        return entry == null ? null : entry[1];
    }
}
