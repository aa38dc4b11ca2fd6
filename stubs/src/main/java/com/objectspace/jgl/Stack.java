/*
 * Stand-in for the JGL collections library, which is not served: the members its callers use,
 * handing on to java.util. See README.md, "Stand-ins".
 */
package com.objectspace.jgl;

import java.util.ArrayDeque;

/** A last-in first-out stack. */
public class Stack {
    private ArrayDeque<Object> items = new ArrayDeque<>();

    public void push(Object object) {
        items.push(object);
    }

    /** Removes and returns the newest element. */
    public Object pop() {
        if (items.isEmpty())
            throw new InvalidOperationException("Stack is empty");
        return items.pop();
    }

    public void clear() {
        items.clear();
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
