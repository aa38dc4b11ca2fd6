/*
 * Typed iterator over a collection's resource class values; it wraps a raw iterator and casts each
 * element it returns to ResourceClass.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ResourceClassCollectionValuesIterator extends IteratorBase
{
    ResourceClassCollectionValuesIterator(Iterator it)
    {
        _iterator = it;
    }

    public ResourceClass next()
    {
        return (ResourceClass)_iterator.next();
    }
}
