package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * A <code>NatpoolMapKeysIterator</code> instance represents an
 * iterator over only the <code>String</code> keys of some
 * <code>NatpoolMap</code> object.
 **/
public final class NatpoolMapKeysIterator
    extends IteratorBase
{
  
    //
    // Constructor
    //

    NatpoolMapKeysIterator(Iterator iterator)
    {
        super();
        // The wrapped iterator goes into the inherited field. next() casts each item to String, so
        // the source must yield only String keys.
        this._iterator = iterator;
    }
    
    //
    // Public methods
    //
    
    /**
     * Return the next element in the iteration.
     *
     * @return the next <code>String</code> key.
     **/
    public String next()
    { return (String)this._iterator.next(); }

}
