/*
 * Iterator over user names that casts each key from the wrapped map iterator to String.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class
	UserCollectionKeysIterator
	extends IteratorBase
{
	UserCollectionKeysIterator(
		Iterator it)
	{
		_iterator = it;
	}

	public String
	next()
	{
		return (String) _iterator.next();
	}
}
