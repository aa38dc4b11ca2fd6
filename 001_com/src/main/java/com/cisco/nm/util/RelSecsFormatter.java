/*
 * Formatter that ignores the item table and outputs Log.getRelSecsStr().
 */
package com.cisco.nm.util;

import java.util.Hashtable;

class RelSecsFormatter extends Formatter {
	String format(Hashtable itemTab) {
		return Log.getRelSecsStr();
	}

	public String toString() {
		return "<relsecs>";
	}
}
