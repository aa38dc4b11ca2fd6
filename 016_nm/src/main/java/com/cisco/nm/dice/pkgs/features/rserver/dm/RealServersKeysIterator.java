/*
 * Wraps a map key iterator and casts each key to String. Its constructor is package-private, so
 * RealServers.keysIterator is the way to obtain one.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

public final class RealServersKeysIterator
    extends com.cisco.nm.util.collections.IteratorBase
{
    RealServersKeysIterator(java.util.Iterator it)
    {
        _iterator = it;
    }
    public String next()
    {
        return (String) _iterator.next();
    }
}
