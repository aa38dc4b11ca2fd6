package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Tracks a subset of UdldMode values as keys of _elemTab, with _all set to every UdldMode from
 * getAll.
 */
public final class UdldModeSet extends SetBase
{
	public UdldModeSet()
	{
		_all = UdldMode.getAll();
	}

	public UdldModeSet incl(final UdldMode v)
	{
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public  UdldModeSet excl(final UdldMode v)
	{
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(final UdldMode v)
	{
		return _elemTab.containsKey(v);
	}
}
