/*
 * Wraps a raw Iterator over ZonesMap keys and casts each key to String.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ZonesMapKeysIterator
    extends IteratorBase
{
    ZonesMapKeysIterator(Iterator it){
        _iterator = it;
    }

    public String next(){
        return (String)_iterator.next();
    }
}
