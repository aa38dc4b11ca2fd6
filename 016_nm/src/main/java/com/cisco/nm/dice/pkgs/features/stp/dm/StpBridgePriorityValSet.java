package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Tracks a subset of StpBridgePriorityVal values as keys of _elemTab, with _all set to the full
 * list from getAll.
 */
public final class StpBridgePriorityValSet extends SetBase
{
	public StpBridgePriorityValSet()
	{
		_all = StpBridgePriorityVal.getAll();
	}

	public StpBridgePriorityValSet incl(final StpBridgePriorityVal v)
	{
		// Returns this, so incl and excl calls can be chained on one set.
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public  StpBridgePriorityValSet excl(final StpBridgePriorityVal v)
	{
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(final StpBridgePriorityVal v)
	{
		return _elemTab.containsKey(v);
	}
}
