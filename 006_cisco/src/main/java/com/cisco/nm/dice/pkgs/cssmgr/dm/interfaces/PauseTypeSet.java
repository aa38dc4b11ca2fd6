/*
 * Set of PauseType constants held as keys of the inherited table. incl and excl return this so
 * that calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.util.enum_.SetBase;

public final class PauseTypeSet extends  SetBase
{
	public PauseTypeSet()
	{
	    // Snapshot of the array at construction; later extensions are not reflected.
	    _all = PauseType.getAll();
	}

	public PauseTypeSet incl (PauseType v)
	{
		_elemTab.put (v, Boolean.TRUE);
		return this;
	}

	public PauseTypeSet excl (PauseType v)
	{
		_elemTab.remove (v);
		return this;
	}

	public boolean contains (PauseType v)
	{
		return _elemTab.containsKey (v);
	}
}
