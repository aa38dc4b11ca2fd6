/*
 * Sets a Boolean field, where only "true", in any case, yields true.
 */
package com.cisco.nm.lib.scope;

class Boolean_RegExpTarget extends RegExpTarget {
	void consumeString (Object o, String s) throws Exception {
		_field.set (o, new Boolean (s));
	}
}
