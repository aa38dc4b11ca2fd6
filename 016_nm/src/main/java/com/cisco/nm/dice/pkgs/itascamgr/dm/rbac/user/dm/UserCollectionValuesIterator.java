/*
 * Iterator over the stored User objects that casts each value from the wrapped map iterator; print
 * uses it to list users.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class
	UserCollectionValuesIterator
	extends IteratorBase
{
	UserCollectionValuesIterator(
		Iterator it)
	{
		_iterator = it;
	}

	public User
	next()
	{
		return (User) _iterator.next();
	}
}
