/*
 * Set of Status values held as keys of the base element table. The universe is the Status.getAll()
 * array taken at construction, so constants added later by extendWith are not seen by a set that
 * already exists.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml;

import com.cisco.nm.util.enum_.SetBase;

public final class StatusSet extends SetBase
{
	// Constructor --------------------------------------------------------------------------------

	public StatusSet()
	{
		_all = Status.getAll();
	}

	// Methods ------------------------------------------------------------------------------------

	public StatusSet incl(Status v)
	{ _elemTab.put(v, Boolean.TRUE); return this; }

	public StatusSet excl(Status v)
	{ _elemTab.remove(v); return this; }

	public boolean contains(Status v)
	{ return _elemTab.containsKey(v); }
}
