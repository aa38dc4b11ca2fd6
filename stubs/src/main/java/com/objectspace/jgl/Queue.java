/*
 * Stand-in for the JGL collections library, which is not served: the members its callers use,
 * handing on to java.util. See README.md, "Stand-ins".
 */
package com.objectspace.jgl;

import java.util.ArrayDeque;

/** A first-in first-out queue. */
public class Queue {
    private ArrayDeque<Object> items = new ArrayDeque<>();

    public Queue() {
    }

    /** A copy of another queue, in the same order. */
    public Queue(Queue queue) {
        items.addAll(queue.items);
    }

    public void add(Object object) {
        items.addLast(object);
    }

    public void push(Object object) {
        add(object);
    }

    /** Removes and returns the oldest element. */
    public Object pop() {
        if (items.isEmpty())
            throw new InvalidOperationException("Queue is empty");
        return items.removeFirst();
    }

    /** The oldest element, left in place. */
    public Object front() {
        if (items.isEmpty())
            throw new InvalidOperationException("Queue is empty");
        return items.getFirst();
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
