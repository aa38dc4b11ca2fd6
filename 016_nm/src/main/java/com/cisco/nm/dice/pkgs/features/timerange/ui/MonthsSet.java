/*
 * Set of Months constants held as keys of _elemTab, with chainable incl and excl.
 */
package com.cisco.nm.dice.pkgs.features.timerange.ui;

import com.cisco.nm.util.enum_.SetBase;

public final class MonthsSet
extends SetBase
{
    public MonthsSet()
    {
	// Captures the _All array that exists now, so constants added later by extendWith are not seen
	// here.
	_all = Months.getAll();
    }
    public MonthsSet incl(Months v)
    {
	_elemTab.put(v, Boolean.TRUE);
	return this;
    }
    public MonthsSet excl(Months v)
    {
	_elemTab.remove(v);
	return this;
    }
    public boolean contains(Months v)
    {
	return _elemTab.containsKey(v);
    }
}
