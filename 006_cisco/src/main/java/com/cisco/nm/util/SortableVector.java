/*
 * A Vector that sorts itself in place with a recursive quicksort, taking its order from the
 * subclass's isLess. A ready-made subclass orders String elements, and a static helper copies a
 * Hashtable's keys into one and returns them sorted.
 */
package com.cisco.nm.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public abstract class SortableVector extends Vector {
	public void sort(){
		int s = size();
		if (s > 1){
			// Zero or one element is already in order, so recursion starts only for two or more.
			quicksort(0, s - 1);
		}
	}
	
	protected abstract boolean isLess(Object o1, Object o2);
	
	private void quicksort(int left, int right){
		if( left < right ){
			int i;
			Object tmp;
			int pivot = (left + right) / 2;
			
			/* partition */
			tmp = elementAt(left);
			// The middle element is swapped to the left end and serves as pivot for this range.
			setElementAt(elementAt(pivot), left);
			setElementAt(tmp, pivot);

			int last = left;
			for (i = left + 1; i <= right; i++) {
				// Elements strictly less than the pivot gather in left+1..last; equal elements
				// stay to the right of last.
				if (isLess(elementAt(i), elementAt(left))) {
					last = last + 1;
					tmp = elementAt(last);
					setElementAt(elementAt(i), last);
					setElementAt(tmp, i);
				}
			}
			tmp = elementAt(left);
			// Moving the pivot to last puts it in its final place, so the two recursive calls
			// exclude it.
			setElementAt(elementAt(last), left);
			setElementAt(tmp, last);

            /* recursion */
			quicksort(left, last - 1);
			quicksort(last + 1, right);
		}
	}
	
	public static SortableVector newStringSortableVector(){
		return new SortableVector() {
			protected boolean isLess(Object o1, Object o2) {
				// Any non-String element makes this cast throw ClassCastException during sort.
				return ((String)o1).compareTo((String)o2) < 0;				
			}
		};
	}
	
	public static Vector getSortedHashtableStringKeys(Hashtable t){
		SortableVector v = newStringSortableVector();
		Enumeration e = t.keys();
		while(e.hasMoreElements()) {
			v.addElement(e.nextElement());
		}
		v.sort();
		return v;
	}

}
