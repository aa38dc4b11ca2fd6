package com.cisco.nm.lib.scope;

class Integer_RegExpTarget extends RegExpTarget {
	void consumeString (Object o, String s) throws Exception {
		// Surrounding blanks are dropped; "0x" starts a hexadecimal number (a configuration register, say).
		String t = s.trim ();
		_field.set (o, t.matches ("[+-]?(0[xX]|#).*") ? Integer.decode (t) : Integer.valueOf (t));
	}
}
