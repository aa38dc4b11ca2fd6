/*
 * Wraps a raw Iterator over ZonesMap values and casts each value to Zone.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ZonesMapValuesIterator
    extends IteratorBase
{
    ZonesMapValuesIterator(Iterator it){
        _iterator = it;
    }

    public Zone next(){
        return (Zone)_iterator.next();
    }
}
