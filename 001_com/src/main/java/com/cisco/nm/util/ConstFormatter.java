package com.cisco.nm.util;

import java.util.Hashtable;

/**
 * Class to handle constant strings in Formatter.
 * 
 * @see Formatter
 */

class ConstFormatter extends Formatter {
	String _spec, _val;

	/**
	 * Only lt, gt and amp are known. Other entities are left as they are.
	 */
	private static Hashtable _UnquoteTab = HashtableFactory.create(new String[] { "lt", "<", "gt", ">", "amp", "&", });

	/**
	 * Un-quotes an XML string (e.g. &lt; becomes <) that was quoted to avoid
	 * that < or & are interpreted as XML tags or apply to previous tags.
	 * 
	 * @param s
	 *            the original string
	 * @return string with escape sequences replaced.
	 */
	static String unquote(String s) {
		int p = 0, q;
		String r;
		while ((q = s.indexOf('&', p)) >= 0) {
			p = s.indexOf(';', q);
			// A '&' with no later ';' ends scanning, and the rest is kept verbatim.
			if (p < 0)
				break;

			// Entity names are matched case-insensitively and ignore surrounding spaces.
			if ((r = (String) _UnquoteTab.get(s.substring(q + 1, p).toLowerCase().trim())) != null)
				s = s.substring(0, q) + r + s.substring(p + 1);

			// Resumes just after the replaced position, so "&amp;lt;" becomes "&lt;" and is not
			// unquoted twice.
			p = q + 1;

		}

		return s;
	}

	// -------------------------------------------------------------------------

	ConstFormatter(String spec) {
		_spec = spec;
		_val = unquote(spec);
	}

	String format(Hashtable itemTab) {
		return _val;
	}

	public String toString() {
		return _spec;
	}
}
