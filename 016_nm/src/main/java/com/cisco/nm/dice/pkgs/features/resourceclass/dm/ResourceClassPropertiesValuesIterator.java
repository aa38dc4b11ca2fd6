/*
 * Typed iterator over a property store's values; it wraps the map's value iterator and casts each
 * element to ResourceClassProperty in next.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ResourceClassPropertiesValuesIterator extends IteratorBase
{
    ResourceClassPropertiesValuesIterator(Iterator it)
    {
        _iterator = it;
    }

    public ResourceClassProperty next()
    {
        return (ResourceClassProperty)_iterator.next();
    }
}
