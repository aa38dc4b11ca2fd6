/*
 * Set of CellType constants kept as keys of the inherited _elemTab, with _all pointing at the
 * array getAll returns at construction; incl and excl return the set for chaining.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

/**
 * The ASN1 enumerated type <code>CellType</code> implemented as a set.
 */
public final class CellTypeSet extends com.cisco.nm.util.enum_.SetBase {

	public CellTypeSet() {
		_all = CellType.getAll();
	}

	public CellTypeSet incl(CellType v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}


	public CellTypeSet excl(CellType v) {
		_elemTab.remove(v);
		return this;
	}


	public boolean contains(CellType v) {
		return _elemTab.containsKey(v);
	}
}
