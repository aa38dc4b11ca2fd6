package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Tracks a subset of StpLink values as keys of _elemTab, with _all set to the complete list from
 * getAll.
 */
public final class StpLinkSet extends SetBase
{
	public StpLinkSet()
	{
		_all = StpLink.getAll();
	}

	public StpLinkSet incl(final StpLink v)
	{
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public  StpLinkSet excl(final StpLink v)
	{
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(final StpLink v)
	{
		return _elemTab.containsKey(v);
	}
}
