package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Holds a subset of StpState values as keys of _elemTab, with _all set to every value from getAll.
 */
public final class StpStateSet extends SetBase
{
	public StpStateSet()
	{
		_all = StpState.getAll();
	}

	public StpStateSet incl(final StpState v)
	{
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public  StpStateSet excl(final StpState v)
	{
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(final StpState v)
	{
		return _elemTab.containsKey(v);
	}
}
