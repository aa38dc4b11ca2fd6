/*
 * Walks the VLAN names of a Vlans map, typing each key as String.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class VlansKeysIterator extends IteratorBase
{
    VlansKeysIterator(Iterator it)
    {
        _iterator = it;
    }
    /**
     * The cast works because Vlans builds this only from its map's key set.
     */
    public String next()
    {
        return (String) _iterator.next();
    }
}
