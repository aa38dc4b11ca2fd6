/*
 * Set of RIPStatus members held as keys of _elemTab; incl and excl return this for chaining, and
 * _all holds the array getAll() returned at construction.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.SetBase;

public final class RIPStatusSet extends SetBase {

	public RIPStatusSet()
	{ _all = RIPStatus.getAll(); }

	public RIPStatusSet incl(RIPStatus v)
	{ _elemTab.put(v,Boolean.TRUE); return this; }

	public RIPStatusSet excl(RIPStatus v)
	{ _elemTab.remove(v); return this; }

	public boolean contains(RIPStatus v)
	{ return _elemTab.containsKey(v); }

}
