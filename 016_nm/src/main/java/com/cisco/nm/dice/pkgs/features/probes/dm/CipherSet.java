/*
 * A set of Cipher constants drawn from Cipher.getAll(). A constant is a member when it is a key in
 * _elemTab, so adding it twice changes nothing.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class CipherSet extends SetBase {

	public CipherSet() {
		super();
		_all = Cipher.getAll();
	}

	public CipherSet incl(Cipher v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public CipherSet excl(Cipher v) {
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(Cipher v) {
		return _elemTab.containsKey(v);
	}

}
