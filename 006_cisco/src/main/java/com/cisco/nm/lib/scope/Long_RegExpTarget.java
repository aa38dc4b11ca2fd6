package com.cisco.nm.lib.scope;

class Long_RegExpTarget extends RegExpTarget {
	void consumeString (Object o, String s) throws Exception {
		// Surrounding blanks are dropped; "0x" starts a hexadecimal number.
		String t = s.trim ();
		_field.set (o, t.matches ("[-+]?(0[xX]|#).*") ? Long.decode (t) : Long.valueOf (t));
	}
}
