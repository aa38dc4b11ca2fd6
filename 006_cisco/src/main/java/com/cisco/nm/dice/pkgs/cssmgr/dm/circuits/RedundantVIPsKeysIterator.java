/*
 * Wraps the map's key iterator and casts each key to String; all other iteration behaviour comes
 * from IteratorBase.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final
class RedundantVIPsKeysIterator extends IteratorBase
{
    RedundantVIPsKeysIterator(Iterator it)
    {
        _iterator = it;
    }

    // Returns the next key typed as String
    public String next()
    {
        return (String) _iterator.next();
    }
}
