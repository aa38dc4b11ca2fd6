/*
 * Iterator over the Extension values of an Extensions map; next casts each value, and only this
 * package can construct it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ExtensionsValuesIterator extends IteratorBase 
{
	ExtensionsValuesIterator( final Iterator it)
	{
		_iterator = it;
	}
	public Extension next()
	{
		return (Extension ) _iterator.next();
	}
}
