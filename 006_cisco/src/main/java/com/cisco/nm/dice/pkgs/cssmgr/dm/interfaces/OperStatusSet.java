/*
 * Set of OperStatus constants stored as keys of the inherited table, with incl and excl returning
 * this so that calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.util.enum_.SetBase;

public final class OperStatusSet extends  SetBase
{
	public OperStatusSet()
	{
	    // Takes the array as it is now; a later extendWith does not change it.
	    _all = OperStatus.getAll();
	}

	public OperStatusSet incl (OperStatus v)
	{
		_elemTab.put (v, Boolean.TRUE);
		return this;
	}

	public OperStatusSet excl (OperStatus v)
	{
		_elemTab.remove (v);
		return this;
	}

	public boolean contains (OperStatus v)
	{
		return _elemTab.containsKey (v);
	}
}
