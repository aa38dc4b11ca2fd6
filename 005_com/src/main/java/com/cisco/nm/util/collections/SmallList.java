/*
 * Implements a java.util.List that rejects null elements and keeps them in a single Object field
 * so short lists stay small. Every method first inspects the shape of container to choose how to
 * read or rebuild it, and size, get and the bounds checks follow from that shape. add, addAll and
 * remove build a new array of the exact new length on every change, so there is no spare capacity
 * and each change copies the whole list.
 */
package com.cisco.nm.util.collections;

public class SmallList<E> extends java.util.AbstractList<E> {

    // null when empty, the element itself for one non-array element, otherwise an Object[]
    private Object container;

    public SmallList() {
        container = null;
    }

    /**
     * Copies c through addAll, so a null element in c throws NullPointerException.
     */
    public SmallList(java.util.Collection<E> c) {
        container = null;
        addAll(c);
    }

    @SuppressWarnings("unchecked")
    public E set(int index, E element) {
        if (element == null) {
            throw new NullPointerException();
        }
        if (container == null) {
            throw new IndexOutOfBoundsException();
        }
        // In the array shape an index past the end throws ArrayIndexOutOfBoundsException, a
        // subclass of IndexOutOfBoundsException, before anything changes.
        if (container.getClass().isArray()) {
            Object[] oldContainer = (Object[])container;
            E oldValue = (E)oldContainer[index];
            oldContainer[index] = element;
            return oldValue;
        } else if (index ==0) {
            E oldValue = (E)container;
            // wrap keeps an array-valued element from being mistaken for the array shape.
            container = wrap(element);
            return oldValue;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    public void add(int index, E element) {
        if (element == null) {
            throw new NullPointerException();
        }
        if (container == null) {
            if (index == 0) {
                container = wrap(element);
            } else {
                throw new IndexOutOfBoundsException();
            }
        } else if (container.getClass().isArray()) {
            Object[] oldContainer = (Object[])container;
            Object[] newContainer = new Object[oldContainer.length + 1];
            // An index equal to the length appends; otherwise the new element is written just
            // before the old element at index, e.g. [a, b, c] with add(1, x) gives [a, x, b, c].
            if (index == oldContainer.length) {
                System.arraycopy(oldContainer, 0, newContainer, 0, oldContainer.length);
                newContainer[index] = element;
            } else if (index < oldContainer.length && index >= 0) {
                int j = 0;
                for (int i=0; i<oldContainer.length; i++) {
                    if (i != index) {
                        newContainer[j++] = oldContainer[i];
                    } else {
                        newContainer[j++] = element;
                        newContainer[j++] = oldContainer[i];
                    }
                }

            } else {
                throw new IndexOutOfBoundsException();
            }
            container = newContainer;
        } else {
            // With one bare element, index 0 puts the new one in front and index 1 puts it after.
            if (index == 0) {
                Object[] newContainer = {element, container};
                container = newContainer;
            } else if (index == 1) {
                Object[] newContainer = {container, element};
                container = newContainer;
            } else {
                throw new IndexOutOfBoundsException();
            }
        }
    }

    public boolean addAll(java.util.Collection<? extends E> c) {
        int sizeInc = c.size();
        if (sizeInc == 0) {
            return false;
        }
        // currentSize is read from container's shape so newSize can size the new array exactly.
        int currentSize = 0;
        if (container != null) {
            if (container.getClass().isArray()) {
                Object[] oldContainer = (Object[])container;
                currentSize = oldContainer.length;
            } else {
                currentSize = 1;
            }
        }
        int newSize = currentSize + sizeInc;
        if (newSize == 0) {
            container = null;
        } else if (newSize == 1) {
            // A newSize of one means the list was empty and c holds exactly one element.
            container = c.iterator().next();
            if (container == null) {
                throw new NullPointerException();
            }
            container = wrap(container);
        } else if (newSize > 1) {
            Object[] newContainer = new Object[newSize];
            // In each branch below a null item throws before container is reassigned, so a failed
            // addAll leaves the list as it was.
            if (container == null) {
                int i=0;
                for (E item : c) {
                    if (item != null) {
                        newContainer[i++] = item;
                    } else {
                        throw new NullPointerException();
                    }
                }
                container = newContainer;
            } else if (container.getClass().isArray()) {
                Object[] oldContainer = (Object[])container;
                System.arraycopy(oldContainer, 0, newContainer, 0, oldContainer.length);
                int i = oldContainer.length;
                for (E item : c) {
                    if (item != null) {
                        newContainer[i++] = item;
                    } else {
                        throw new NullPointerException();
                    }
                }
                container = newContainer;
            } else { // there was exactly one object
                // The bare element goes first so that c's elements follow it in order.
                newContainer[0] = container;
                int i = 1;
                for (E item : c) {
                    if (item != null) {
                        newContainer[i++] = item;
                    } else {
                        throw new NullPointerException();
                    }
                }
                container = newContainer;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public E remove(int index) {
        if (container == null) {
            throw new IndexOutOfBoundsException();
        }
        if (container.getClass().isArray()) {
            Object[] oldContainer = (Object[])container;
            // An out-of-range index fails here on the array access, before container is touched.
            E oldValue = (E)oldContainer[index];
            // Removing from two elements leaves the survivor bare unless it is itself an array, so
            // the array form holds at least two elements or one array element.
            if (oldContainer.length > 2) {
                Object[] newContainer = new Object[oldContainer.length - 1];
                int j=0;
                for (int i=0; i<oldContainer.length; i++) {
                        if (i != index) {
                            newContainer[j++] = oldContainer[i];
                        }
                }
                container = newContainer;
            } else if (oldContainer.length == 2) {
                if (index == 0) {
                    container = wrap(oldContainer[1]);
                } else {
                    container = wrap(oldContainer[0]);
                }
            } else { // was exactly one
                container = null;
            }
            return oldValue;
        } else if (index == 0) {
            E oldValue = (E)container;
            container = null;
            return oldValue;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (container == null) {
            throw new IndexOutOfBoundsException();
        } else if (container.getClass().isArray()) {
            Object[] oldContainer = (Object[])container;
            // The explicit check makes negative and too-large indexes both raise
            // IndexOutOfBoundsException.
            if (index >= 0 && index < oldContainer.length) {
                return (E)oldContainer[index];
            } else {
                throw new IndexOutOfBoundsException();
            }
        } else if (index == 0) {
            return (E)container;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Size follows from shape alone: 0, the array length, or 1; a wrapped array element sits in an
     * Object[] of length one, so it also counts as 1.
     */
    public int size() {
        if (container == null) {
            return 0;
        } else if (container.getClass().isArray()) {
            Object[] oldContainer = (Object[])container;
            return oldContainer.length;
        }
        return 1;
    }

    // A lone element that is an array is kept inside a one-element Object[].
    private static Object wrap(Object element) {
        return element.getClass().isArray() ? new Object[] {element} : element;
    }

}
