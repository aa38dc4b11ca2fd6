/*
 * Subset of SSLCloseProtocol constants kept as _elemTab keys mapped to Boolean.TRUE.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
   Class for type safe enumeration sets

  */
public final class SSLCloseProtocolSet
extends SetBase
{

	public
	SSLCloseProtocolSet() {
		super();
		// Captures the current array, so constants that extendWith adds later are not in this
		// set's _all.
		_all = SSLCloseProtocol.getAll();
	}

	public
	SSLCloseProtocolSet incl(SSLCloseProtocol v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public
	SSLCloseProtocolSet excl(SSLCloseProtocol v) {
		_elemTab.remove(v);
		return this;
	}

	public
	boolean contains(SSLCloseProtocol v) {
		return _elemTab.containsKey(v);
	}

}
