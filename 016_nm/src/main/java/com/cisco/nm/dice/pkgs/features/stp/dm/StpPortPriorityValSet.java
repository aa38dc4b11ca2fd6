package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Tracks a subset of StpPortPriorityVal values as keys of _elemTab, with _all set to the full list
 * from getAll.
 */
public final class StpPortPriorityValSet extends SetBase
{
	public StpPortPriorityValSet()
	{
		_all = StpPortPriorityVal.getAll();
	}

	public StpPortPriorityValSet incl(final StpPortPriorityVal v)
	{
		// Each call returns this, so calls can be chained, for example new
		// StpPortPriorityValSet().incl(a).incl(b).
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public  StpPortPriorityValSet excl(final StpPortPriorityVal v)
	{
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(final StpPortPriorityVal v)
	{
		return _elemTab.containsKey(v);
	}
}
