package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * A <code>NatpoolMapValuesIterator</code> instance represents an
 * iterator over only the values of some <code>NatpoolMap</code>
 * object.
 **/
public final class NatpoolMapValuesIterator
    extends IteratorBase
{
  
    //
    // Constructor
    //

    NatpoolMapValuesIterator(Iterator iterator)
    {
        super();
        // The wrapped iterator goes into the inherited field. next() casts each item to Natpool,
        // so the source must yield only Natpool values.
        this._iterator = iterator;
    }
    
    //
    // Public methods
    //
    
    /**
     * Return the next element in the iteration.
     *
     * @return the next <code>Natpool</code> value of the iteration.
     **/
    public Natpool next()
    { return (Natpool)this._iterator.next(); }

}
