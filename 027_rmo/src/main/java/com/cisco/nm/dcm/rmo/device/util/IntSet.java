/*
 * Stores a set of ints as a sorted, circular, doubly linked list of Chunk ranges hung off a
 * sentinel, so a run of consecutive values costs one node. add and remove, and the bulk forms
 * built on them, keep chunks ascending, non-overlapping and separated by at least one missing
 * value, which lets equals and hashCode work on chunk bounds alone. _size changes with each chunk
 * edit and feeds size, isEmpty and toArray.
 */
package com.cisco.nm.dcm.rmo.device.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Int set.
 */
public class IntSet
implements Serializable
{

    /**
     * One inclusive run low..high of members, linked to its neighbours; a single value has low
     * equal to high.
     */
    class Chunk
    implements Serializable
    {
        Chunk prev;
        Chunk next;
        int low;
        int high;
    }

    /**
     * Sentinel: walks start at _anchor.next and stop on returning to _anchor, and an empty set has
     * both links pointing at itself; its bounds are never yielded as members.
     */
    private Chunk _anchor;
    /**
     * Counts member values, not chunks; toArray sizes its result from it, so each chunk edit must
     * adjust it.
     */
    private int _size;

    public IntSet() {
        _anchor = new Chunk();
        _anchor.prev = _anchor;
        _anchor.next = _anchor;
    }

    public int size() {
        return(_size);
    }

    public boolean isEmpty() {
        return(_size < 1);
    }

    public boolean contains(int v) {
        for (Chunk ch = _anchor.next; ch != _anchor; ch = ch.next) {
            if (ch.low <= v && v <= ch.high) {
                return(true);
            }
        }
        return(false);
    }

    public void visit(IntSetVisitor visitor)
        throws Exception
    {
        for (Chunk ch = _anchor.next; ch != _anchor; ch = ch.next) {
            for (int i = ch.low; i <= ch.high; i++) {
                visitor.visit(i);
            }
        }
    }

    public Iterator iterator() {
        return(new Enumerator());
    }

    public int[] toArray() {
        return(toArray(new int[_size]));
    }

    /**
     * The passed array is reused only when its length equals size exactly, so callers must use the
     * return value.
     */
    public int[] toArray(int[] array) {
        if (array.length != _size) {
            array = new int[_size];
        }
        int dst = 0;
        for (Chunk ch = _anchor.next; ch != _anchor; ch = ch.next) {
            for (int i = ch.low; i <= ch.high; i++) {
                array[dst++] = i;
            }
        }
        return(array);
    }

    public boolean add(int v) {
        Chunk ch;
        // Walks chunks while v could still touch or sit inside one (ch.low at most v+1). In
        // {1-3,10}, adding 6 passes 1-3, stops at 10 since 7 < 10, and falls through to insert
        // before it.
        for (ch = _anchor.next; ch != _anchor && v + 1 >= ch.low; ch = ch.next) {
            if (v + 1 == ch.low) {
                ch.low--;
                _size++;
                return(true);
            }
            else if (ch.low <= v && v <= ch.high) {
                return(false);
            }
            else if (ch.high + 1 == v) {
                // v fills the one-value gap to the next chunk, so the two merge: in {1-3,5-8},
                // adding 4 makes 1-8 and unlinks 5-8.
                if (ch.next != _anchor && v + 1 == ch.next.low) {
                    ch.high = ch.next.high;
                    ch.next = ch.next.next;
                    ch.next.prev = ch;
                }
                else {
                    ch.high++;
                }
                _size++;
                return(true);
            }
        }
        // ch is now the first chunk above v, or the sentinel, so splicing before it keeps
        // ascending order.
        Chunk nch = new Chunk();
        nch.low = v;
        nch.high = v;
        nch.prev = ch.prev;
        nch.next = ch;
        nch.prev.next = nch;
        nch.next.prev = nch;
        _size++;
        return(true);
    }

    /**
     * Inclusive in either direction, so 7-3 adds 3 through 7.
     */
    private boolean add(int from, int to) {
        boolean changed = false;
        if (from < to) {
            for (int i = from; i <= to; i++) {
                changed |= add(i);
            }
        }
        else {
            for (int i = from; i >= to; i--) {
                changed |= add(i);
            }
        }
        return(changed);
    }

    /**
     * "1, 4-6" adds 1, 4, 5 and 6. A dash first or last is not a range, so "-5" adds -5 and "5-"
     * throws NumberFormatException.
     */
    public boolean add(String s) {
        boolean changed = false;
        StringTokenizer st = new StringTokenizer(s, ",");
        while (st.hasMoreTokens()) {
            String e = st.nextToken().trim();
            int p = e.indexOf('-');
            if (0 < p && p + 1 < e.length()) {
                changed |= add(Integer.parseInt(e.substring(0, p).trim()),
                               Integer.parseInt(e.substring(p + 1).trim()));
            }
            else {
                changed |= add(Integer.parseInt(e));
            }
        }
        return(changed);
    }

    public boolean add(int[] vs) {
        boolean changed = false;
        for (int i = 0; i < vs.length; i++) {
            changed |= add(vs[i]);
        }
        return(changed);
    }

    /**
     * Trims a chunk at either end, unlinks a one-value chunk, or splits around an interior value:
     * removing 5 from 3-7 leaves 3-4 and 6-7.
     */
    public boolean remove(int v) {
        for (Chunk ch = _anchor.next; ch != _anchor; ch = ch.next) {
            if (v == ch.low) {
                if (v == ch.high) {
                    ch.prev.next = ch.next;
                    ch.next.prev = ch.prev;
                }
                else {
                    ch.low++;
                }
                _size--;
                return(true);
            }
            else if (ch.low < v && v < ch.high) {
                Chunk nch = new Chunk();
                nch.low = v + 1;
                nch.high = ch.high;
                ch.high = v - 1;
                nch.prev = ch;
                nch.next = ch.next;
                nch.prev.next = nch;
                nch.next.prev = nch;
                _size--;
                return(true);
            }
            else if (v == ch.high) {
                ch.high--;
                _size--;
                return(true);
            }
        }
        return(false);
    }

    public boolean containsAll(IntSet other) {
        for (Chunk ch = other._anchor.next; ch != other._anchor; ch = ch.next) {
            for (int i = ch.low; i <= ch.high; i++) {
                if (!contains(i)) {
                    return(false);
                }
            }
        }
        return(true);
    }

    /**
     * Iterates a snapshot so removals cannot disturb the walk; add on a kept value returns false,
     * so the result reports only removals.
     */
    public boolean retainAll(IntSet other) {
        boolean changed = false;
        int[] values = this.toArray();
        for (int i = 0; i < values.length; i++) {
            int v = values[i];
            if (other.contains(v)) {
                changed |= add(v);
            }
            else {
                changed |= remove(v);
            }
        }
        return(changed);
    }

    public boolean removeAll(IntSet other) {
        boolean changed = false;
        for (Chunk ch = other._anchor.next; ch != other._anchor; ch = ch.next) {
            for (int i = ch.low; i <= ch.high; i++) {
                changed |= remove(i);
            }
        }
        return(changed);
    }

    public void clear() {
        _size = 0;
        _anchor = new Chunk();
        _anchor.prev = _anchor;
        _anchor.next = _anchor;
    }

    /**
     * Equal sets have identical chunk lists, so bounds are compared pairwise and both lists must
     * end together.
     */
    public boolean equals(IntSet that) {
        Chunk thisCh = this._anchor.next;
        Chunk thatCh = that._anchor.next;
        for (; thisCh != _anchor; thisCh = thisCh.next, thatCh = thatCh.next) {
            if (thatCh == that._anchor || thisCh.low != thatCh.low || thisCh.high != thatCh.high) {
                return(false);
            }
        }
        return(thatCh == that._anchor);
    }

    public boolean equals(Object o) {
        return(o instanceof IntSet && equals((IntSet) o));
    }

    public int hashCode() {
        int sum = 0;
        for (Chunk ch = _anchor.next; ch != _anchor; ch = ch.next) {
            sum += ch.low + ch.high;
        }
        return(sum);
    }

    /**
     * A range prints as low-high: {1,2,3,7} gives "1-3,7" with a comma.
     */
    public String toString(String separator) {
        StringBuffer sb = new StringBuffer();
        for (Chunk ch = _anchor.next; ch != _anchor; ch = ch.next) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            if (ch.low == ch.high) {
                sb.append(ch.low);
            }
            else {
                sb.append(ch.low); sb.append("-"); sb.append(ch.high);
            }
        }
        return(sb.toString());
    }

    public String toString() {
        return(toString(","));
    }

    /**
     * An argument starting with '-' removes the number after it; others go to add(String), and the
     * set prints after each.
     */
    public static void main(String[] args) {
        try {
            IntSet set = new IntSet();
            for (int i = 0; i < args.length; i++) {
                String s = args[i];
                if (s.startsWith("-")) {
                    set.remove(Integer.parseInt(s.substring(1).trim()));
                }
                else {
                    set.add(s);
                }
                System.out.println("set = " + set);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace(); System.exit(1);
        }
    }

    /**
     * On an empty set _currCh starts at the sentinel, so hasMoreElements is false at once; values
     * come boxed as Integer and remove is unsupported.
     */
    private class Enumerator
    implements Enumeration,
               Iterator
    {
        Chunk _currCh;
        int _currVal;

        Enumerator() {
            _currCh = _anchor.next;
            _currVal = _currCh.low;
        }

        public boolean hasMoreElements() {
            return(_currCh != _anchor);
        }

        public Object nextElement() {
            int v = _currVal;
            if (_currVal < _currCh.high) {
                _currVal++;
            }
            else {
                _currCh = _currCh.next;
                _currVal = _currCh.low;
            }
            return(new Integer(v));
        }

        public boolean hasNext() {
            return(hasMoreElements());
        }

        public Object next() {
            return(nextElement());
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

}
