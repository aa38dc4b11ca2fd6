/*
 * A FIFO queue over a LinkedList. put adds at the head and get removes from the tail, so items
 * leave in insertion order, and get on an empty queue throws. highWaterMark keeps the largest size
 * reached, and clear does not reset it.
 */
package com.cisco.nfc.collector.util;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Unbounded queue.
 */ 

public class Queue {

    // note: LinkedList.add/removeFirst/Last are fast

    public void put(Object obj) {
        impl_.addFirst(obj);
        highWaterMark_ = Math.max(highWaterMark_, impl_.size());
    }

    public Object get() {
        return impl_.removeLast();  // throws NoSuchElementException
    }

    public boolean isEmpty() {
        return impl_.isEmpty();
    }

    public int size() {
        return impl_.size();
    }

    public int highWaterMark() {
        return highWaterMark_;
    }

    public Iterator iterator() {
        // Walks from the head, so the newest item comes first.
        return impl_.iterator();
    }

    public void clear() {
        impl_.clear();
    }

    private final LinkedList impl_ = new LinkedList();
    private int highWaterMark_ = 0;
}
