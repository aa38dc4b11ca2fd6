/*
 * Stand-in for the JGL collections library, which is not served: the members its callers use,
 * handing on to java.util. See README.md, "Stand-ins".
 */
package com.objectspace.jgl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/**
 * A heap ordered by a predicate: execute(a, b) true means a ranks below b, so top() is an element
 * that ranks below no other.
 */
public class PriorityQueue {
    private java.util.PriorityQueue<Object> heap;

    public PriorityQueue(BinaryPredicate predicate) {
        heap = new java.util.PriorityQueue<>(11, (a, b) ->
                predicate.execute(a, b) ? 1 : predicate.execute(b, a) ? -1 : 0);
    }

    public void add(Object object) {
        heap.add(object);
    }

    public void push(Object object) {
        heap.add(object);
    }

    public Object top() {
        if (heap.isEmpty())
            throw new InvalidOperationException("PriorityQueue is empty");
        return heap.peek();
    }

    public Object pop() {
        if (heap.isEmpty())
            throw new InvalidOperationException("PriorityQueue is empty");
        return heap.poll();
    }

    public int size() {
        return heap.size();
    }

    public boolean isEmpty() {
        return heap.isEmpty();
    }

    public Enumeration elements() {
        return Collections.enumeration(new ArrayList<>(heap));
    }

    public String toString() {
        return heap.toString();
    }
}
