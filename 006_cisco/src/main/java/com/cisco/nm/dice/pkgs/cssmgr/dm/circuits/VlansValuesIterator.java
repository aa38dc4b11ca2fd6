/*
 * Walks the Vlan objects of a Vlans map, typing each value as Vlan.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class VlansValuesIterator extends IteratorBase
{
    VlansValuesIterator(Iterator it)
    {
        _iterator = it;
    }
    /**
     * The cast holds because Vlans builds this only from its map's values.
     */
    public Vlan next()
    {
        return (Vlan) _iterator.next();
    }
}
