package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Keeps a subset of StpGuardState values as keys of _elemTab, with _all set to every value from
 * getAll.
 */
public final class StpGuardStateSet extends SetBase
{
	public StpGuardStateSet()
	{
		_all = StpGuardState.getAll();
	}

	public StpGuardStateSet incl(final StpGuardState v)
	{
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public  StpGuardStateSet excl(final StpGuardState v)
	{
		// Removing a value that is not present leaves the set unchanged.
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(final StpGuardState v)
	{
		return _elemTab.containsKey(v);
	}
}
