package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Keeps a subset of StpProtocol values as keys of _elemTab, with _all set to every value from
 * getAll.
 */
public final class StpProtocolSet extends SetBase
{
	public StpProtocolSet()
	{
		_all = StpProtocol.getAll();
	}

	public StpProtocolSet incl(final StpProtocol v)
	{
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public  StpProtocolSet excl(final StpProtocol v)
	{
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(final StpProtocol v)
	{
		return _elemTab.containsKey(v);
	}
}
