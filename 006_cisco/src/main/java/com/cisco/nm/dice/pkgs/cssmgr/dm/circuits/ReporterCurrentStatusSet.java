/*
 * Set of ReporterCurrentStatus values kept as keys of _elemTab; incl and excl return the set for
 * chaining.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.SetBase;

public final class ReporterCurrentStatusSet extends SetBase
{

	public ReporterCurrentStatusSet()
	{
		// Takes the array getAll returns now; a later extendWith replaces _All, not this array.
		_all = ReporterCurrentStatus.getAll();
	}

	public ReporterCurrentStatusSet incl(ReporterCurrentStatus v)
	{
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public ReporterCurrentStatusSet excl(ReporterCurrentStatus v)
	{
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(ReporterCurrentStatus v)
	{
		return _elemTab.containsKey(v);
	}

	

} // end class ReporterCurrentStatusSet
