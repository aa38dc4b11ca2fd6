package com.cisco.nm.lib.scope;

class Long_RegExpTarget extends RegExpTarget {
	void consumeString (Object o, String s) throws Exception {
		// Surrounding blanks are dropped; "0x" starts a hexadecimal number.
		_field.set (o, Long.decode (s.trim ()));
	}
}
