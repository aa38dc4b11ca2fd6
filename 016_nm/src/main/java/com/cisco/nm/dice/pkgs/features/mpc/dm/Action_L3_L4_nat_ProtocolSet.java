/*
 * A set of Action_L3_L4_nat_Protocol constants held as keys of _elemTab; incl and excl return the
 * set so calls chain.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class Action_L3_L4_nat_ProtocolSet extends SetBase {
	public Action_L3_L4_nat_ProtocolSet() {
		// Keeps the array that getAll returned at this moment; if extendWith later replaces _All,
		// this set still holds the older, shorter array.
		_all = Action_L3_L4_nat_Protocol.getAll();
	}

	public Action_L3_L4_nat_ProtocolSet incl(Action_L3_L4_nat_Protocol v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public Action_L3_L4_nat_ProtocolSet excl(Action_L3_L4_nat_Protocol v) {
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(Action_L3_L4_nat_Protocol v) {
		return _elemTab.containsKey(v);
	}
}
