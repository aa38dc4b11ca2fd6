/*
 * A set of ClientType members kept as keys of an inherited table; incl and excl return the set for
 * chaining.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

public final class ClientTypeSet extends SetBase {
	public ClientTypeSet() {
		super();
		// Takes the member array current at construction; members added later by extendWith are
		// not in it.
		_all = ClientType.getAll();
	}
	public ClientTypeSet incl(ClientType v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}
	public ClientTypeSet excl(ClientType v) {
		_elemTab.remove(v);
		return this;
	}
	public boolean contains(ClientType v) {
		return _elemTab.containsKey(v);
	}
} // ClientTypeSet
