/*
 * Wraps an iterator over IpDhcps values and casts each to IpDhcp; only package code can construct
 * it.
 */
package com.cisco.nm.dice.pkgs.features.ipdhcp.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class IpDhcpsValuesIterator extends IteratorBase
{
    IpDhcpsValuesIterator(Iterator it)
    {
	_iterator = it;
    }

    public IpDhcp next()
    {
	return (IpDhcp) _iterator.next();
    }
}
