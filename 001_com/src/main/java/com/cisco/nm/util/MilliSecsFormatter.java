package com.cisco.nm.util;

import java.util.Hashtable;

/**
 * Returns the current time in milliseconds.
 */
class MilliSecsFormatter extends Formatter {

    String format(Hashtable itemTab) {
      // The table of values is ignored; every call prints the current time.
      return Long.toString(System.currentTimeMillis());
    }

    public String toString() {
	return "<millisecs>";
    }
}
