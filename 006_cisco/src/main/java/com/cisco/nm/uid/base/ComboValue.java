/*
 * Holds a combo box's choice list and a separately set typed value; toString returns only that
 * typed value, which stays null until setAdhocVal is called.
 */
package com.cisco.nm.uid.base;

import java.io.Serializable;

public class ComboValue implements Serializable {
	public String _adhocValue ;
	public String[] _elems;
	public int _index;

 	public void add(String elem) {
		if (_elems == null) {
			_elems = new String[] { elem };
		}
		else {
			String[] nelems = new String[_elems.length + 1];
			System.arraycopy(_elems,0,nelems,0,_elems.length);
			nelems[_elems.length] = elem;
			_elems = nelems;
		}
	}

	/**
	 * With no list yet, the given array itself becomes the list; otherwise a new array holds the
	 * old elements followed by the given ones.
	 */
	public void add(String[] elems) {
		if (_elems == null) {
			_elems = elems;
		}
		else {
			String[] nelems = new String[_elems.length+elems.length];
			System.arraycopy(_elems,0,nelems,0,_elems.length);
			System.arraycopy(elems,0,nelems,_elems.length,elems.length);
			_elems = nelems;
		}
	}


	public void clearElems() { _elems = null; }

	public void setAdhocVal(String value) {
		_adhocValue = value;
	}

	public String toString() { 
		return _adhocValue;
	}
}
