/*
 * Stand-in for the JGL collections library, which is not served: the members its callers use,
 * handing on to java.util. See README.md, "Stand-ins".
 */
package com.objectspace.jgl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.List;

/**
 * A hashed map whose keys are compared by a predicate (equals() by default). It may allow several
 * entries under one key: then add() keeps them all, and get() answers the first.
 */
public class HashMap extends Dictionary implements Cloneable {
    private final BinaryPredicate comparator;
    private final boolean allowDuplicates;
    private java.util.HashMap<Integer, List<Object[]>> buckets;
    private int size;

    public HashMap() {
        this(false);
    }

    public HashMap(boolean allowDuplicates) {
        this(new com.objectspace.jgl.predicates.EqualTo(), allowDuplicates, 16, 0.75f);
    }

    public HashMap(BinaryPredicate comparator, int capacity, float loadRatio) {
        this(comparator, false, capacity, loadRatio);
    }

    public HashMap(BinaryPredicate comparator, boolean allowDuplicates, int capacity, float loadRatio) {
        this.comparator = comparator;
        this.allowDuplicates = allowDuplicates;
        this.buckets = new java.util.HashMap<>(capacity, loadRatio);
    }

    public boolean allowsDuplicates() {
        return allowDuplicates;
    }

    private List<Object[]> bucket(Object key, boolean create) {
        Integer hash = key == null ? 0 : key.hashCode();
        List<Object[]> b = buckets.get(hash);
        if (b == null && create)
            buckets.put(hash, b = new ArrayList<>(2));
        return b;
    }

    private Object[] first(Object key) {
        List<Object[]> b = bucket(key, false);
        if (b != null)
            for (Object[] e : b)
                if (comparator.execute(e[0], key))
                    return e;
        return null;
    }

    public synchronized Object get(Object key) {
        Object[] e = first(key);
        return e == null ? null : e[1];
    }

    /** Replaces the value of the first entry under key, or adds one; returns the old value. */
    public synchronized Object put(Object key, Object value) {
        Object[] e = first(key);
        if (e != null) {
            Object old = e[1];
            e[1] = value;
            return old;
        }
        bucket(key, true).add(new Object[] {key, value});
        size++;
        return null;
    }

    /**
     * Adds an entry. Without duplicates an existing key keeps its value and that value is
     * returned; otherwise null.
     */
    public synchronized Object add(Object key, Object value) {
        if (!allowDuplicates) {
            Object[] e = first(key);
            if (e != null)
                return e[1];
        }
        bucket(key, true).add(new Object[] {key, value});
        size++;
        return null;
    }

    /** Removes every entry under key; returns the first value removed, or null. */
    public synchronized Object remove(Object key) {
        if (key instanceof HashMapIterator)
            return remove((HashMapIterator) key);
        List<Object[]> b = bucket(key, false);
        Object found = null;
        boolean any = false;
        if (b != null)
            for (int i = 0; i < b.size(); ) {
                Object[] e = b.get(i);
                if (comparator.execute(e[0], key)) {
                    if (!any)
                        found = e[1];
                    any = true;
                    b.remove(i);
                    size--;
                } else {
                    i++;
                }
            }
        return found;
    }

    /** Removes the one entry an iterator of find() stands on; returns its value. */
    public synchronized Object remove(HashMapIterator position) {
        if (position.atEnd() || position.map != this)
            return null;
        List<Object[]> b = bucket(position.entry[0], false);
        if (b != null && b.remove(position.entry)) {
            size--;
            return position.entry[1];
        }
        return null;
    }

    public synchronized HashMapIterator find(Object key) {
        return new HashMapIterator(this, first(key));
    }

    /** The values of every entry under key. */
    public synchronized Enumeration values(Object key) {
        List<Object> values = new ArrayList<>();
        List<Object[]> b = bucket(key, false);
        if (b != null)
            for (Object[] e : b)
                if (comparator.execute(e[0], key))
                    values.add(e[1]);
        return Collections.enumeration(values);
    }

    private synchronized Enumeration column(int index) {
        List<Object> out = new ArrayList<>(size);
        for (List<Object[]> b : buckets.values())
            for (Object[] e : b)
                out.add(e[index]);
        return Collections.enumeration(out);
    }

    public Enumeration elements() {
        return column(1);
    }

    public Enumeration keys() {
        return column(0);
    }

    public synchronized int size() {
        return size;
    }

    public synchronized boolean isEmpty() {
        return size == 0;
    }

    public synchronized void clear() {
        buckets.clear();
        size = 0;
    }

    public synchronized Object clone() {
        HashMap copy = new HashMap(comparator, allowDuplicates, Math.max(16, size), 0.75f);
        for (List<Object[]> b : buckets.values())
            for (Object[] e : b)
                copy.add(e[0], e[1]);
        return copy;
    }

    public synchronized String toString() {
        StringBuilder sb = new StringBuilder("HashMap(");
        for (List<Object[]> b : buckets.values())
            for (Object[] e : b)
                sb.append(sb.length() > 8 ? ", " : "").append(e[0]).append('=').append(e[1]);
        return sb.append(')').toString();
    }
}
