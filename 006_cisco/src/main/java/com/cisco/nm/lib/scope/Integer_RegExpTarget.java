package com.cisco.nm.lib.scope;

class Integer_RegExpTarget extends RegExpTarget {
	void consumeString (Object o, String s) throws Exception {
		// Surrounding blanks are dropped; "0x" starts a hexadecimal number (a configuration register, say).
		_field.set (o, Integer.decode (s.trim ()));
	}
}
