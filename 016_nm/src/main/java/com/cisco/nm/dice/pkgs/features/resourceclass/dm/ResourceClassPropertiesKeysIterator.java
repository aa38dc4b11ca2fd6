/*
 * Typed iterator over a property store's name keys; it wraps the map's key iterator and casts each
 * key to String.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ResourceClassPropertiesKeysIterator extends IteratorBase
{
    ResourceClassPropertiesKeysIterator(Iterator it)
    {
        _iterator = it;
    }

    public String next()
    {
        return (String)_iterator.next();
    }
}
