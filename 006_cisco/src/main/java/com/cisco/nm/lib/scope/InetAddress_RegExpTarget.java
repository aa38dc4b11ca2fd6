/*
 * Stores InetAddress.getByName of the group, so host names trigger a lookup.
 */
package com.cisco.nm.lib.scope;

import java.net.InetAddress;

class InetAddress_RegExpTarget extends RegExpTarget {
	void consumeString (Object o, String s) throws Exception {
		_field.set (o, InetAddress.getByName (s));
	}
}
