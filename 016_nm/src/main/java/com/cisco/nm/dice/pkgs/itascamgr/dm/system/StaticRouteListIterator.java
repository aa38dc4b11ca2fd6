/*
 * Wraps a java.util.ListIterator over StaticRouteList's backing list and casts elements to
 * StaticRoute. Its package-private constructor is used by the list's iterator methods.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.system;

import com.cisco.nm.util.collections.ListIteratorBase;

public final class StaticRouteListIterator extends ListIteratorBase
{
	StaticRouteListIterator(java.util.ListIterator it)
	{
		_iterator = it;
	}
	public StaticRoute next()
	{
		return (StaticRoute)_iterator.next();
	}
	public StaticRoute previous()
	{
		return (StaticRoute)_iterator.previous();
	}
	public void set(StaticRoute e)
	{
		_iterator.set(e);
	}
}
