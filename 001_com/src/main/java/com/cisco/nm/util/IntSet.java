package com.cisco.nm.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Efficient general set of ints.
 * An instance of <code>IntSet</code> represents an unordered set of
 * <code>int</code> values. The internal representation is compressed
 * in the sense that ranges of values are only concretely stored
 * as upper and lower bounds.
 */

public class IntSet implements Serializable {
    /**
     * List of ranges of consecutive integers in ascending order from
     * lowest to highest. Low/high pairs are used to facilitate checking
     * for overlap with other ranges. Adjacent ranges are merged when
     * values are added.
     * Each chunk contains at least one element, i.e. <code>low <= high</code>.
     */
    class Chunk implements Serializable {
        Chunk    prev;
        Chunk    next;
        int      low;
        int      high;
    }
    /**
     * The anchor is a sentinel that never holds values; an empty set is the anchor linked to
     * itself, so every walk stops when it comes back to the anchor.
     */
    private Chunk _anchor = new Chunk();
    /**
     * Kept equal to the sum of high-low+1 over all chunks; every add and remove that changes
     * membership adjusts it by exactly one.
     */
    private int   _size;

    /**
     * Creates an empty, i.e. &Oslash;, integer set.
     */
    public IntSet() {
	_anchor.prev = _anchor;
	_anchor.next = _anchor;
    }

    /**
     * Returns the current number of integers in this set.
     * The running time is <code>O(1)</code>.
     */
    public int size()                  { return _size; }

    /**
     * Checks if this integer set is empty.
     * The running time is <code>O(1)</code>.
     */
    public boolean isEmpty()           { return _size < 1; }

    /**
     * Checks if v is contained in this integer set
     * The running time is <code>O(n)</code>.
     */
    public boolean contains(int v) {
	// Chunks are sorted, but the scan does not stop early once a chunk lies above v, so a missing
	// value always costs a full walk.
	for (Chunk ch = _anchor.next; ch != _anchor; ch = ch.next) {
	    if (ch.low <= v && v <= ch.high) {
		return true;
	    }
	}
	return false;
    }

    /**
     * Visits all elements in ascending order and calls the <code>visit</code>
     * method of the given visitor for each element.
     * Elements must not be added or removed from within the visitor.
     * The running time is <code>O(n)</code>.
     */
    public void visit(IntSetVisitor visitor) throws Exception {
	for (Chunk ch = _anchor.next; ch != _anchor; ch = ch.next) {
	    for (int i = ch.low; i <= ch.high; i++) {
		visitor.visit(i);
	    }
	}
    }

    /**
     * Produces an iterator (multiple use) that visits all
     * elements in the set.
     */
    public Iterator iterator() {
	// Each call gives a fresh cursor starting at the lowest chunk; on an empty set the cursor
	// starts on the anchor and reports no elements.
	return new Enumerator();
    }

    /**
     * Returns a new sorted array with all the integers in this set
     */
    public int[] toArray() {
	return toArray(new int[_size]);
    }

     /**
      * Returns a sorted array with all the integers in this set.
      * The argument array is only used if it is the same size as this set,
      * otherwise a new array is returned.
      * The running time is <code>O(n)</code>.
      */
     public int[] toArray(int[] arr) {
 	// For an empty set a zero-length array passed in is reused as it is.
 	if (arr.length != _size) {
 	    arr = new int[_size];
 	}
	int dst = 0;
	for (Chunk ch = _anchor.next; ch != _anchor; ch = ch.next) {
	    for (int i = ch.low; i <= ch.high; i++) {
		arr[dst++] = i;
	    }
	}
	return arr;
    }

    /**
     * Adds v to this integer set.
     * Multiple occurrences of v are ignored.
     * The running time is <code>O(n)</code>.
     * @return true if this set is changed
     */
    public boolean add(int v) {
	Chunk ch;
	// The loop stops at the first chunk whose low exceeds v+1; that chunk, or the anchor, is where
	// a new single-value chunk goes in.
	for (ch = _anchor.next; ch != _anchor && v+1 >= ch.low; ch = ch.next) {
	    // Extending a chunk downward cannot touch the chunk before it, since that chunk was
	    // already checked and its high is below v-1.
	    if (v+1 == ch.low) {
		ch.low--;
		_size++;
		return true;	    // no test for to-the-left merge needed
	    } else if (ch.low <= v && v <= ch.high) {
		return false;	    // v is a member of this
	    } else if (ch.high+1 == v) {
		// When v fills the gap of one between two chunks, they are joined into one and the later
		// chunk is unlinked; e.g. 1-3 and 5-7 plus 4 gives 1-7.
		if (ch.next != _anchor && v+1 == ch.next.low) {
		    ch.high = ch.next.high;
		    ch.next = ch.next.next;
		    ch.next.prev = ch;
		} else {
		    ch.high++;
		}
		_size++;
		return true;	    // no test for to-the-left merge needed
	    }
	}
	// Linking before ch keeps the ascending order; when the loop ended at the anchor, ch.prev is
	// the last chunk and v becomes the new highest value.
	Chunk nch = new Chunk();
	nch.low = v;
	nch.high = v;
	nch.prev = ch.prev;
	nch.next = ch;
	nch.prev.next = nch;
	nch.next.prev = nch;
	_size++;
	return true;
    }

    /**
     * Adds range to this integer set.
     * This implementation is inefficient, but does the job as long as no
     * very large/long ranges are added.
     */
    private boolean add(int from, int to) {
	boolean f = false;
	// Both endpoints are included in either direction, so "9-7" adds 7, 8 and 9.
	if (from < to) {
	    for (int i = from; i <= to; i++) {
		f |= this.add(i);
	    }
	} else {
	    for (int i = from; i >= to; i--) {
		f |= this.add(i);
	    }
	}
	return f;
    }

    /**
     * Adds all the intergers in the specified String to this set.
     * Both single integers and integer ranges are allowed. The elements
     * of the string must be separated by commas. Ex.: "13,7-9,4,6". <p>
     * The running time is <code>O(n)</code>.
     * @return <code>true</code> iff this integer set has changed.
     */
    public boolean add(String s) {
	boolean  f = false;
	StringTokenizer st = new StringTokenizer(s, ",");
	while (st.hasMoreTokens()) {
	    String e = st.nextToken().trim();
	    int    p = e.indexOf('-');
	    // A dash at position zero is taken as a minus sign, so "-5" parses as a single negative
	    // value, and a trailing dash falls through to parseInt, which throws.
	    if (0 < p && p+1 < e.length()) {
		    // A parse failure partway through leaves the values from earlier tokens in the set.
		    f |= add(         Integer.parseInt(e.substring(0,p).trim())
		                                     , Integer.parseInt(e.substring(p+1).trim()));
	    } else {
		    f |= add(Integer.parseInt(e));
	    }
	}
	return f;
    }

    /**
     * Adds all values in the given array to this integer set.
     * @return <code>true</code> iff this integer set has changed.
     */
    public boolean add(int[] vs) {
	boolean f = false;
	for (int i = 0; i < vs.length; i++) {
	    f |= add(vs[i]);
	}
	return f;
    }

    /**
     * Removes v from this integer set.
     * Remove values that are not in the set are ignored.
     * The running time is <code>O(n)</code>.
     * @return true if this set is changed
     */
    public boolean remove(int v) {
	for (Chunk ch = _anchor.next; ch != _anchor; ch = ch.next) {
	    // Removing a chunk's only value unlinks the whole chunk, so no chunk is ever left with low
	    // greater than high.
	    if (v == ch.low) {
		if (v == ch.high) {
		    ch.prev.next = ch.next;
		    ch.next.prev = ch.prev;
		} else {
		    ch.low++;
		}
		_size--;
		return true;
	    } else if (ch.low < v && v < ch.high) {
		// split the chunk around v
		Chunk nch = new Chunk();
		nch.low = v+1;
		nch.high = ch.high;
		ch.high = v-1;
		nch.prev = ch;
		nch.next = ch.next;
		nch.prev.next = nch;
		nch.next.prev = nch;
		_size--;
		return true;
	    } else if (v == ch.high) {
		ch.high--;
		_size--;
		return true;
	    }
	}
	return false;
    }

    /**
     * Checks if all the elements of <code>c</code> are contained in this
     * set. The running time is <code>O(nm)</code>.
     */
    public boolean containsAll(IntSet c) {
	for (Chunk ch = c._anchor.next; ch != c._anchor; ch = ch.next) {
	    for (int i = ch.low; i <= ch.high; i++) {
		if (! contains(i)) {
		    return false;
		}
	    }
	}
	return true;
    }
    
    /**
     * Changes this set to contain only values that are also
     * contained in <code>c</code>.
     * The running time is <code>O(nm)</code>.
     * @return <code>true</code> if this set changed as a result of the call.
     */
    public boolean retainAll(IntSet c) {
	boolean f = false;
	// Values are copied to an array first because remove changes the chunk list while it is being
	// walked; add on an existing member returns false, so only removals set the flag.
	for(int values[] = toArray(), i=0, n=values.length; i<n; i++) {
	    int v = values[i];
	    if( c.contains(v) ) {
		f |= add(v);
	    }
	    else {
		f |= remove(v);
	    }
	}
	return f;
    }


    /**
     * Removes from this set all elements found in <code>c</code>.
     * The running time is <code>O(nm)</code>.
     * @return <code>true</code> if this set changed as a result of the call.
     */
    public boolean removeAll(IntSet c) {
	boolean f = false;
	for (Chunk ch = c._anchor.next; ch != c._anchor; ch = ch.next) {
	    for (int i = ch.low; i <= ch.high; i++) {
		f |= remove(i);
	    }
	}
	return f;
    }

    /**
     * Clears the contents of this integer set.
     * The running time is <code>O(1)</code>.
     */
    public void clear()      {
	_size = 0;
	// Old chunks are dropped with the old anchor rather than unlinked one by one, which is what
	// keeps this O(1).
	_anchor = new Chunk();
	_anchor.prev = _anchor;
	_anchor.next = _anchor;
    }


    /**
     * Compares this set with another set. Returns true if they
     * contain the exact same elements. The running time is <code>O(n)</code>.
     *
     */
    public boolean equals(IntSet that) {
	// Chunks are kept merged and ordered, so equal sets have identical chunk lists and comparing
	// them pair by pair is enough.
	Chunk thisCh = _anchor.next;
	Chunk thatCh = that._anchor.next;
	while (thisCh != _anchor) {
	    if (thatCh == that._anchor  ||
		thisCh.low  != thatCh.low  ||
		thisCh.high != thatCh.high) {
		return false;
	    }
	    thisCh = thisCh.next;
	    thatCh = thatCh.next;
	}
	// This set has run out, so the sets are equal only if the other set has run out too.
	return thatCh == that._anchor;
    }

    /**
     * Compares this set with another object. Returns true if it is an
     * integer set that contains the exact same elements.
     */
    public boolean equals(Object o) {
	return o instanceof IntSet && equals((IntSet) o);
    }

    /**
     *Returns the hash code value for this integer set. The hash code of a set is
     * defined to be the sum of lower and upper bounds of all ranges in the set.
     */
    public int hashCode() {
	int  sum = 0;
	for (Chunk ch = _anchor.next; ch != _anchor; ch = ch.next) {
	    // The sum may overflow and wrap around, which still gives a consistent hash.
	    sum += ch.low + ch.high;
	}
	return sum;
    }

    /**
     * Prints the contents of this integer set.
     */
    public String toString(String separator) {
	StringBuffer sb = new StringBuffer();
	for (Chunk ch = _anchor.next; ch != _anchor; ch = ch.next) {
	    if (sb.length() > 0) {
		sb.append(separator);
	    }
	    if (ch.low == ch.high) {
		sb.append(ch.low);
	    } else {
		sb.append(ch.low);
		sb.append("-");
		sb.append(ch.high);
	    }
	}
	return sb.toString();
    }

    /**
     * Prints the contents of this integer set, separated by commas.
     */
    public String toString() {
	return toString(",");
    }

    //-----------------------------------------------------------------------

    /**
     * Iterator over the elements of this set in ascending order.
     */
    private class Enumerator implements Enumeration, Iterator {
	Chunk _currCh;
	int   _currVal;
	Enumerator() {
	    _currCh = _anchor.next;
	    // On an empty set _currCh is the anchor and _currVal is the anchor's unused low of zero,
	    // which is never returned because hasMoreElements is false.
	    _currVal= _currCh.low;
	}
	public boolean hasMoreElements() {
	    return _currCh != _anchor;
	}
	public Object  nextElement() {
	    int v = _currVal;
	    // Calling past the end returns the anchor's low and never throws NoSuchElementException.
	    if (_currVal < _currCh.high) {
		_currVal++;	// more value for at currCh
	    } else {
		_currCh = _currCh.next;
		_currVal= _currCh.low;
	    }
	    return new Integer(v);
	}

	public boolean hasNext() {return hasMoreElements();}
	public Object  next()    {return nextElement();}
	public void    remove()  {throw new UnsupportedOperationException();}
    }

    //-----------------------------------------------------------------------

    public static void main(String args[]) {
	try {
	    IntSet set = new IntSet();
	    for (int i = 0; i < args.length; i++) {
		String s = args[i];
		// An argument starting with a dash removes a single value; anything else is parsed as a
		// comma list of values and ranges.
		if (s.startsWith("-")) {
		    set.remove(Integer.parseInt(s.substring(1).trim()));
		} else {
		    set.add(s);
		}
		System.out.println("set = " + set);
	    }
	} catch (Exception ex) {
	    ex.printStackTrace();
	    System.exit(1);
	}
    }
}
