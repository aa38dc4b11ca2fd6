package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Tracks a subset of StpRoot values as keys of _elemTab, with _all set to every StpRoot from
 * getAll.
 */
public final class StpRootSet extends SetBase
{
	public StpRootSet()
	{
		_all = StpRoot.getAll();
	}

	public StpRootSet incl(final StpRoot v)
	{
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public  StpRootSet excl(final StpRoot v)
	{
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(final StpRoot v)
	{
		return _elemTab.containsKey(v);
	}
}
