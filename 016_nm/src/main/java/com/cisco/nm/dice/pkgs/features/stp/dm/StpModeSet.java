package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Holds a subset of StpMode values as keys of _elemTab, with _all set to every StpMode from
 * getAll.
 */
public final class StpModeSet extends SetBase
{
	public StpModeSet()
	{
		_all = StpMode.getAll();
	}

	public StpModeSet incl(final StpMode v)
	{
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public  StpModeSet excl(final StpMode v)
	{
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(final StpMode v)
	{
		return _elemTab.containsKey(v);
	}
}
