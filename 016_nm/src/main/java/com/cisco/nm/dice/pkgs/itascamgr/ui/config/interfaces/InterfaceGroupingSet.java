/*
 * A set of InterfaceGrouping values kept as keys of the inherited _elemTab map; incl and excl add
 * or remove one value and return the set so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.interfaces;

import com.cisco.nm.util.enum_.SetBase;

public final class InterfaceGroupingSet extends SetBase {

	public InterfaceGroupingSet() {
		super();
		_all = InterfaceGrouping.getAll();
	}
	
	public InterfaceGroupingSet incl(InterfaceGrouping v) {
		_elemTab.put(v,Boolean.TRUE);
		return this;
	}

	public InterfaceGroupingSet excl(InterfaceGrouping v) {
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(InterfaceGrouping v) {
		return _elemTab.containsKey(v);		
	}

}
