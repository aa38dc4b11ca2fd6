/*
 * Stand-in for the JGL collections library, which is not served: the members its callers use,
 * handing on to java.util. See README.md, "Stand-ins".
 */
package com.objectspace.jgl;

import java.util.LinkedList;

/** A singly linked list: added at the back, taken from the front. */
public class SList {
    private LinkedList<Object> items = new LinkedList<>();

    public void add(Object object) {
        items.addLast(object);
    }

    public void pushFront(Object object) {
        items.addFirst(object);
    }

    /** Removes and returns the first element. */
    public Object popFront() {
        if (items.isEmpty())
            throw new InvalidOperationException("SList is empty");
        return items.removeFirst();
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clear() {
        items.clear();
    }
}
