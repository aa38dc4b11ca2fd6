package com.cisco.nm.resource;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * An Enumeration over an Iterator, for class loader methods that must return one.
 */
public class IteratorEnumeration<T> implements Enumeration<T> {
    private final Iterator<T> iterator;

    public IteratorEnumeration(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    public T nextElement() {
        return iterator.next();
    }
}
