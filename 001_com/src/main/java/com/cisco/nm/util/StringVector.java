/*
 * Serializable list of Strings over a Vector. Calls pass straight through, getAll copies into a
 * new array, and getVector returns the backing Vector itself, so changes made through it show
 * here.
 */
package com.cisco.nm.util;

import java.io.Serializable;
import java.util.Vector;

public class StringVector implements Serializable {
	private Vector _v = new Vector();

	public StringVector() {
	}

	public void add(String s) {
		_v.add(s);
	}

	public void add(int i, String s) {
		_v.add(i, s);
	}

	public String elementAt(int i) {
		return (String) _v.elementAt(i);
	}

	public void removeElementAt(int i) {
		_v.removeElementAt(i);
	}

	public int size() {
		return _v.size();
	}

	public String[] getAll() {
		String[] a = new String[_v.size()];

		_v.copyInto(a);

		return a;
	}

	public Vector getVector() {
		return _v;
	}
}
