/*
 * Renders a string target's value quoted via Str.quoted.
 */
package com.cisco.nm.lib.scope;

import com.cisco.nm.util.Str;

class String_RegExpTarget extends RegExpTarget {
	String valStr(Object v) {
		return Str.quoted(v.toString());
	}
}
