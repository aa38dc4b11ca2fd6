/*
 * Set of Mode constants kept as keys of the inherited table. incl and excl return this for
 * chaining.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.util.enum_.SetBase;

public final class ModeSet extends  SetBase
{
	public ModeSet()
	{
	    // Snapshots the current array; constants added later by extendWith are not in it.
	    _all = Mode.getAll();
	}

	public ModeSet incl (Mode v)
	{
		_elemTab.put (v, Boolean.TRUE);
		return this;
	}

	public ModeSet excl (Mode v)
	{
		_elemTab.remove (v);
		return this;
	}

	public boolean contains (Mode v)
	{
		return _elemTab.containsKey (v);
	}
}
