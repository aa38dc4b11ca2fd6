/*
 * Wraps a ListIterator over a UsedInterfaces backing list and casts each returned element to
 * String.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

/**
 * ListIterator for List.
 */
public final class UsedInterfacesIterator extends ListIteratorBase
{

// ======================================================
// *                      Constructors
// ======================================================

	UsedInterfacesIterator( ListIterator it )
	{

		// Package-private, so it is built inside this package, as UsedInterfaces.iterator does;
		// _iterator comes from ListIteratorBase.
		_iterator = it;
	}


// ======================================================
// *                        Methods  
// ======================================================

	public String next()
	{

		return (String)_iterator.next();
	}

	public String previous()
	{

		return (String)_iterator.previous();
	}

	public void set( String e )
	{

		// Writes through to the list; it throws IllegalStateException unless next or previous ran
		// since the last add or remove.
		_iterator.set( e );
	}



}
