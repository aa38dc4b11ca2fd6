/*
 * Wraps a raw Iterator over DeviceObjects keys and casts each next() result to String; the
 * constructor is package-private.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class DeviceObjectsKeysIterator extends IteratorBase //<String>
{
    /* constructors */
    DeviceObjectsKeysIterator(Iterator it)
        { _iterator = it; }
    /* 'Iterator' methods */
    public String next()
        { return (String)_iterator.next(); }
}
