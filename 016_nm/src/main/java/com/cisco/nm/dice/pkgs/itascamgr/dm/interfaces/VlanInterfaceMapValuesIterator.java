/*
 * Wraps a raw Iterator and casts each element it returns to VlanInterface, so callers get typed
 * values.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class VlanInterfaceMapValuesIterator
    extends IteratorBase
{
    VlanInterfaceMapValuesIterator(Iterator it){
        _iterator = it;
    }

    public VlanInterface next(){
        return (VlanInterface)_iterator.next();
    }
}
