/*
 * Set of PolicyType constants stored as keys of the inherited _elemTab. incl and excl return the
 * set for chaining, and _all keeps the array that getAll returned at construction.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
   Class for type safe enumeration sets

  */
public final class PolicyTypeSet
extends SetBase
{

	public
	PolicyTypeSet() {
		super();
		_all = PolicyType.getAll();
	}

	public
	PolicyTypeSet incl(PolicyType v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public
	PolicyTypeSet excl(PolicyType v) {
		_elemTab.remove(v);
		return this;
	}

	public
	boolean contains(PolicyType v) {
		return _elemTab.containsKey(v);
	}

}
