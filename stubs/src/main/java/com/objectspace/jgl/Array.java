/*
 * Stand-in for the JGL collections library, which is not served: the members its callers use,
 * handing on to java.util. See README.md, "Stand-ins".
 */
package com.objectspace.jgl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/** A growable array. */
public class Array implements Sequence, Cloneable {
    private ArrayList<Object> items;

    public Array() {
        items = new ArrayList<>();
    }

    public Array(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Object at(int index) {
        return items.get(index);
    }

    public void add(Object object) {
        items.add(object);
    }

    public void pushFront(Object object) {
        items.add(0, object);
    }

    /** Puts object before the element now at index. */
    public void insert(int index, Object object) {
        items.add(index, object);
    }

    /** Removes and returns the last element. */
    public Object popBack() {
        if (items.isEmpty())
            throw new InvalidOperationException("Array is empty");
        return items.remove(items.size() - 1);
    }

    /** The index of the first element equal to object, or -1. */
    public int indexOf(Object object) {
        return items.indexOf(object);
    }

    public void clear() {
        items.clear();
    }

    /** Removes the element at index and returns it. */
    public Object remove(int index) {
        return items.remove(index);
    }

    /** Removes every element equal to object; returns how many went. */
    public int remove(Object object) {
        return remove(object, Integer.MAX_VALUE);
    }

    /** Removes at most count elements equal to object, from the front; returns how many went. */
    public int remove(Object object, int count) {
        int removed = 0;
        for (int i = 0; i < items.size() && removed < count; ) {
            Object o = items.get(i);
            if (object == null ? o == null : object.equals(o)) {
                items.remove(i);
                removed++;
            } else {
                i++;
            }
        }
        return removed;
    }

    public Enumeration elements() {
        return Collections.enumeration(new ArrayList<>(items));
    }

    public Object clone() {
        Array copy = new Array(items.size());
        copy.items.addAll(items);
        return copy;
    }

    public String toString() {
        return items.toString();
    }
}
