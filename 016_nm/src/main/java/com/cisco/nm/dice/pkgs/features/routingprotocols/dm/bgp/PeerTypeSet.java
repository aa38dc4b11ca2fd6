/*
 * A set of PeerType values held as keys of _elemTab. incl and excl return the set so calls can be
 * chained. _all is the getAll array as it stood at construction.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.util.enum_.SetBase;

public  final class PeerTypeSet extends SetBase {
	public PeerTypeSet() {
		_all = PeerType.getAll();
	}
	
	public PeerTypeSet incl(PeerType v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public PeerTypeSet excl(PeerType v) {
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(PeerType v) {
		return _elemTab.containsKey(v);
	}

}
