/*
 * Provides a last-in-first-out stack over a public ArrayList whose end is the top, so get(0) and
 * the iterator start at the bottom.
 */
package com.cisco.nm.util.collections;

import java.util.ArrayList;
import java.util.Iterator;

public class NewStack<T> implements Iterable<T>{
    public ArrayList<T> inner;
    public NewStack() {
        inner = new ArrayList<T>();
    }
    
    public void addAll(NewStack<T> other) {
        inner.addAll(other.inner);
    }
    
    public void push(T item) {
        inner.add(item);
    }
    /**
     * pop and peek throw IndexOutOfBoundsException on an empty stack, because the index becomes
     * -1.
     */
    public T pop() {
        T item = inner.remove(inner.size()  - 1);
        return item;
    }
    public T peek() {
        T item = inner.get(inner.size() - 1);
        return item;
    }
    public T get(int i) {
        return inner.get(i);
    }
    public int size() {
        return inner.size();
    }
    public boolean isEmpty() {
        return inner.isEmpty();
    }
    public Iterator<T> iterator() {
        return inner.iterator();
    }
}
