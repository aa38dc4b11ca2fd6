/*
 * Maps a matched group to an enumeration element regardless of case. It uses a table of lowercase
 * labels built once from the type's static getAll.
 */
package com.cisco.nm.lib.scope;

import com.cisco.nm.util.enum_.Base;

import java.util.Hashtable;

class CaseInsensitiveEnum_RegExpTarget extends RegExpTarget {
	Hashtable _lookupMap = new Hashtable ();

	CaseInsensitiveEnum_RegExpTarget (Class t) throws Exception {
		Base enums[] = (Base[]) t.getDeclaredMethod ("getAll", (Class[]) null).invoke (null, (Object[]) null);
		for (int i = 0; i < enums.length; i++) {
			Base e = enums[i];
			_lookupMap.put (e.getLabel ().toLowerCase (), e);
		}
	}

	void consumeString (Object o, String s) throws Exception {
		Object v = _lookupMap.get (s.toLowerCase ());
		// An unknown label stores null in the field.
		_field.set (o, v);
	}
}
