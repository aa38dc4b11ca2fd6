package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

/**
 * A <code>ServicePoliciesListIterator</code> instance represents an
 * iterator over a <code>ServicePoliciesList</code> object's elements.
 **/
public final class ServicePoliciesListIterator
    extends ListIteratorBase
{
  
    //
    // Constructor
    //

    ServicePoliciesListIterator(ListIterator iterator)
    {
        super();
        // Keeps the wrapped list iterator in the inherited field; next, previous and set cast
        // through it or forward to it. Per the ListIterator contract, set() replaces the element
        // last returned by next() or previous(). It throws IllegalStateException before either is
        // called or after add or remove. set() also bypasses the listener hooks.
        this._iterator = iterator;
    }
    
    //
    // Public methods
    //
    
    /**
     * Return the next element in the iteration.
     *
     * @return the next <code>ServicePolicy</code> element of the iteration.
     **/
    public ServicePolicy next()
    { return (ServicePolicy)this._iterator.next(); }


    //
    // Public optional methods
    //

    /**
     * Return the previous element in the iteration.
     *
     * @return the previous <code>ServicePolicy</code> element of the iteration.
     *
     * @exception UnsupportedOperationException if <code>previous()</code>
     * is not supported by this iterator.
     **/
    public ServicePolicy previous()
    { return (ServicePolicy)this._iterator.previous(); }

    /**
     * Replace the last element in the iteration.
     *
     * @param element the <code>ServicePolicy</code> element to replace
     * the current element with.
     *
     * @exception UnsupportedOperationException if <code>set()</code>
     * is not supported by this iterator.
     **/
    public void set(ServicePolicy element)
    { this._iterator.set(element); }

}
