/*
 * Vector that sorts itself in place with a recursive quicksort, ordering by the subclass's isLess.
 * A String version backs the sorted key list of a Hashtable.
 */
package com.cisco.nm.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public abstract class SortableVector extends Vector {
	public void sort() {
		int s = size();

		if (s > 1) {
			quicksort(0, s - 1);
		}
	}

	protected abstract boolean isLess(Object o1, Object o2);

	private void quicksort(int l, int r) {
		if (l >= r)
			return;

		// The middle element is swapped to l as the pivot, and smaller elements are moved to
		// l+1..last. The pivot is then put at last, which is not revisited.
		int m = (l + r) / 2;
		Object tmp;

		tmp = elementAt(l);
		setElementAt(elementAt(m), l);
		setElementAt(tmp, m);

		int last = l;

		for (int i = l + 1; i <= r; i++) {
			if (isLess(elementAt(i), elementAt(l))) {
				last++;
				tmp = elementAt(last);
				setElementAt(elementAt(i), last);
				setElementAt(tmp, i);
			}
		}

		tmp = elementAt(l);
		setElementAt(elementAt(last), l);
		setElementAt(tmp, last);

		quicksort(l, last - 1);
		quicksort(last + 1, r);
	}

	public static SortableVector newStringSortableVector() {
		return new SortableVector() {
			protected boolean isLess(Object o1, Object o2) {
				return ((String) o1).compareTo((String) o2) < 0;
			}
		};
	}

	/**
	 * Keys must be Strings, or the cast in the comparison fails.
	 */
	public static Vector getSortedHashtableStringKeys(Hashtable t) {
		SortableVector v = newStringSortableVector();
		Enumeration e = t.keys();

		while (e.hasMoreElements())
			v.addElement(e.nextElement());

		v.sort();

		return v;
	}
}
