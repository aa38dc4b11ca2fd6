/*
 * Wraps a raw Iterator over the values of a DeviceObjects map and casts each next() result to
 * DeviceObject; the constructor is package-private.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class DeviceObjectsValuesIterator extends IteratorBase //<DeviceObject>
{
    /* constructors */
    DeviceObjectsValuesIterator(Iterator it)
        { _iterator = it; }
    /* 'Iterator' methods */
    public DeviceObject next()
        { return (DeviceObject)_iterator.next(); }
}
