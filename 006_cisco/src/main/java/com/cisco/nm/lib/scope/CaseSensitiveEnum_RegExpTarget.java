/*
 * Resolves a matched group to an enumeration element by invoking the supplied lookup method with
 * the exact string and a null target.
 */
package com.cisco.nm.lib.scope;

import java.lang.reflect.Method;

class CaseSensitiveEnum_RegExpTarget extends RegExpTarget {
	Method _lookupMethod;

	CaseSensitiveEnum_RegExpTarget (Method lookupMethod) {
		_lookupMethod = lookupMethod;
	}

	void consumeString (Object o, String s) throws Exception {
		Object v = _lookupMethod.invoke (null, new Object[] { s });
		_field.set (o, v);
	}
}
