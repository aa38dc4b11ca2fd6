/*
 * Set of SSLVersion constants kept as keys of _elemTab, with the constructor pointing _all at the
 * current constants and incl and excl returning this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
* A set of enumeration values of type {@link SSLVersion SSLVersion}.
*/
public final class SSLVersionSet extends SetBase {
    public SSLVersionSet() {
		_all = SSLVersion.getAll();
    }

	public SSLVersionSet incl(SSLVersion v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
    }

	public SSLVersionSet excl(SSLVersion v) {
		_elemTab.remove(v);
		return this;
    }

	public boolean contains(SSLVersion v) {
		return _elemTab.containsKey(v);
    }
}
