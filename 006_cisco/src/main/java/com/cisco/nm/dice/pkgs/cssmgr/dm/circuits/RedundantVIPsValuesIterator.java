/*
 * Wraps the map's values iterator handed over by RedundantVIPs.valuesIterator and casts each
 * element to RedundantVIP; everything else comes from IteratorBase.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final
class RedundantVIPsValuesIterator extends IteratorBase
{
    RedundantVIPsValuesIterator(Iterator it)
    {
        _iterator = it;
    }

    // Returns the next value typed as RedundantVIP
    public RedundantVIP next()
    {
        return (RedundantVIP) _iterator.next();
    }
}
