/*
 * Wraps an iterator over IpDhcps names and casts each key to String; only package code can
 * construct it.
 */
package com.cisco.nm.dice.pkgs.features.ipdhcp.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class IpDhcpsKeysIterator extends IteratorBase
{
    IpDhcpsKeysIterator(Iterator it)
    {
	_iterator = it;
    }

    public String next()
    {
	return (String) _iterator.next();
    }
}
