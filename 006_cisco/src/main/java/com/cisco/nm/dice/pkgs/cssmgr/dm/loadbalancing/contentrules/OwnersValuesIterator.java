/*
 * Wraps a raw iterator over the owner table's values and casts each to Owner;
 * Owners.valuesIterator builds it from the map's value collection.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * Iterator for values.
 */
public final
class OwnersValuesIterator extends IteratorBase

{

    OwnersValuesIterator(
            Iterator it)

    {
        super();
        _iterator = it;
    }

    public Owner next()

    {
        return (Owner) _iterator.next();
    }

}
