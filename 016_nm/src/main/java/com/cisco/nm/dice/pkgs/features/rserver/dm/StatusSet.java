/*
 * Set of Status values stored as element-table keys. The constructor sets _all from
 * Status.getAll(), and incl and excl return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Set of ASN1 Status values
 *
 */

public final class StatusSet
extends SetBase
{
	public StatusSet()
    {
		_all = Status.getAll();
	}

	public StatusSet incl(Status v)
    {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public StatusSet excl(Status v)
    {
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(Status v)
    {
		return _elemTab.containsKey(v);
	}
}
