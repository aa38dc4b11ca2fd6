/*
 * Singly linked list of device types with a head, a tail and a count. app appends in constant
 * time, and sort builds a new list ordered by DtElem precedence, highest first.
 */
package com.cisco.nm.xms.xdi.util.dtmatcher;

import com.cisco.nm.xms.xdi.DevType;

import java.io.Serializable;

public class DtList implements Serializable {

    public DtElem _head;
    DtElem _tail;


    int _length;
    /**
     * Shared instance that lookup returns for unmatched keys, so nothing should append to it.
     */
    public static final DtList EMPTYLIST = new DtList();

    /**
     * returns the newly append DtElem object.
     * 
     */
    public DtElem app(DevType dt) {
	DtElem e = new DtElem(dt);
	
	if (this._head == null) {
	    this._head = e;
	} else {
	    this._tail._next = e;
	}

	this._tail = e;
	this._length++;

	return e;
    }

	private void quicksort(DtElem[] arr, int left, int right) {
	if (left >= right) {
	    return;
	}

	// The middle element is the pivot and is parked at left while the range is partitioned.
	int middle = (left + right) / 2;

	// put middle value in left
	DtElem tmp;
	tmp = arr[left]; 
	arr[left] = arr[middle]; 
	arr[middle] = tmp;

	int last = left; // index of last element with precedence over the pivot
	// Each element with precedence over the pivot is swapped into the left block, so the result
	// runs in descending precedence.
	for (int i = left + 1; i <= right; i++) {
	    if (arr[i].hasPrecedenceOver(arr[left])) {
		last++;
		tmp = arr[last]; 
		arr[last] = arr[i]; 
		arr[i] = tmp;
	    }
	}

	// put middle element in correct position
	tmp = arr[left]; 
	arr[left] = arr[last]; 
	arr[last] = tmp;

	// sort sublists
	quicksort(arr, left, last-1);
	quicksort(arr, last + 1, right);
    }

    DtList sort() {
	if (this._length < 2) {
	    return this;
	}

	DtElem[] arr = new DtElem[this._length];
	
	int dst = 0;
	for (DtElem e = this._head; e != null; e = e._next) {
	    arr[dst++] = e;
	}

	quicksort(arr, 0, this._length - 1);

	DtList dtl = new DtList();
	for (int i = 0; i < this._length; i++) {
	    // The copies get only the type, so _oidLen and _isWildcarded of the sorted elements are
	    // back to their defaults.
	    dtl.app(arr[i]._type);
	}

	return dtl;
    }

    public String toString() {
	StringBuffer sb = new StringBuffer();
	sb.append("{");
	for (DtElem e = this._head; e != null; e = e._next) {
	    sb.append(e);
	    if (e._next != null) sb.append(",");
	}
	sb.append("}");

	return sb.toString();
    }

}
