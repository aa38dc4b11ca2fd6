package com.cisco.nm.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

/**
 * Class to handle date and time strings in Formatter.
 * 
 * @see Formatter
 */
// ------------------------------------------------------------------------------

class DateFormatter extends Formatter {
	String _spec;
	SimpleDateFormat _df;

	DateFormatter(String spec) {
		_spec = spec;
		// The pattern is parsed once here. An invalid pattern throws IllegalArgumentException at
		// construction.
		_df = new SimpleDateFormat(spec);
	}

	String format(Hashtable itemTab) {
		// Ignores itemTab and formats the current time on every call.
		return _df.format(new Date());
	}

	public String toString() {
		return "<date:" + _spec + ">";
	}
}
