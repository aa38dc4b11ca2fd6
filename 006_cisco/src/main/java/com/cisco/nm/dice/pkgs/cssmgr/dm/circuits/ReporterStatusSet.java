/*
 * Set of ReporterStatus values kept as keys of _elemTab; incl and excl return the set for
 * chaining.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.SetBase;

public final class ReporterStatusSet extends SetBase
{

	public ReporterStatusSet()
	{
		// Holds the array getAll returns at construction time.
		_all = ReporterStatus.getAll();
	}

	public ReporterStatusSet incl(ReporterStatus v)
	{
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public ReporterStatusSet excl(ReporterStatus v)
	{
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(ReporterStatus v)
	{
		return _elemTab.containsKey(v);
	}

	

} // end class ReporterStatusSet
