package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A <code>ServicePoliciesList</code> instance represents a list of
 * elements of type <code>ServicePolicy</code>. 
 **/

public final class ServicePoliciesList extends ListBase
{

  /** Constructor.  Construct this list backed by an
   * <code>ArrayList</code>.
   **/
  public ServicePoliciesList()
  { super(); this._collection = new ArrayList(); }
  
    //
    // Public methods
    //

    /**
     * Determine if this list contains a given element.
     *
     * @return <code>true</code> if <code>element</code> exists in
     * this list.
     **/
    public boolean contains(ServicePolicy element)
    { return this._collection.contains(element); }
    
    /**
     * Get an iterator for this list.
     *
     * @return an iterator over the <code>ServicePolicy</code> elements
     * of this list.
     **/
    public ServicePoliciesListIterator iterator()
    { return new ServicePoliciesListIterator(this._collection.listIterator()); }
    /**
     * Starts iteration before position index, so the first next() returns element index and the
     * first previous() returns index-1. index may equal the size; a negative index or one above
     * the size throws IndexOutOfBoundsException.
     */
    public ServicePoliciesListIterator iterator(int index)
    { return new ServicePoliciesListIterator(this._collection.listIterator(index)); }
    
    /**
     * Returns an array representation of this list's elements.
     *
     * @return an array containing all <code>ServicePolicy</code> elements
     * of this list.
     **/
    public ServicePolicy [] toArray()
    { return (ServicePolicy [])this._collection.toArray(new ServicePolicy[this._collection.size()]); }
  
    
    //
    // Public optional methods.
    //
    
    /**
     * Add an element into this list.
     *
     * @param element an element to add.
     *
     * @return <code>true</code> if the element was added to this
     * list.
     *
     * @exception UnsupportedOperationException if the
     * <code>add()</code> operation is not supported for this list.
     **/
    public boolean add(ServicePolicy element)
    { return this._collection.add(element); }
    
    /**
     * Remove an element from this list.
     *
     * @param element an element to remove.
     *
     * @return <code>true</code> if this <code>element</code> was
     * removed from this list.  Otherwise, <code>false</code> is
     * returned, indicating that this element could not have been in
     * this list.
     *
     * @exception UnsupportedOperationException if the
     * <code>remove()</code> operation is not supported for this list.
     **/
    public boolean remove(ServicePolicy element)
    { return this._collection.remove(element); }
    
    /**
     * Determine if this list contains a collection of elements (or
     * <code>ServicePolicy</code> elements).
     *
     * @param collection a collection to compare against this list.
     *
     * @return <code>true</code> if this list contains all of the
     * elements in the given <code>collection</code>, even if this
     * list contains more elements than are being compared against
     * with the given <code>collection</code>.
     **/
    public boolean containsAll(ServicePoliciesList collection)
    { return this._collection.containsAll(collection._collection); }
  
    /**
     * Add multiple elements into this list.
     *
     * @param collection a collection of elements (or
     * <code>ServicePolicy</code> elements) to add to this list.
     *
     * @return <code>true</code> if this list changed as a result of
     * the call.
     *
     * @exception UnsupportedOperationException if the
     * <code>addAll()</code> operation is not supported for this list.
     **/
    public boolean addAll(ServicePoliciesList collection)
    { return this._collection.addAll(collection._collection); }
    /**
     * Inserts every element of collection, in order, before the element now at index, shifting
     * later elements up; index equal to the size appends. A null collection throws
     * NullPointerException.
     */
    public boolean addAll(int index, ServicePoliciesList collection)
    { return this._collection.addAll(index, collection._collection); }

    /**
     * Remove multiple elements from this list.
     *
     * @param collection a collection of elements (or
     * <code>ServicePolicy</code> elements) to remove from this list.
     *
     * @return <code>true</code> if this list changed as a result of
     * the call.
     *
     * @exception UnsupportedOperationException if the
     * <code>removeAll()</code> operation is not supported for this list.
     **/
    public boolean removeAll(ServicePoliciesList collection)
    { return this._collection.removeAll(collection._collection); }

    /**
     * Remove any and all elements from this list that do <b>not</b>
     * exist in the given <code>collection</code> (or
     * <code>ServicePolicy</code> elements).
     *
     * @param collection a collection of elements (or
     *     <code>ServicePolicy</code> elements) to remain in this
     *     list.
     *
     * @return <code>true</code> if this list changed as a result of
     * the call.
     *
     * @exception UnsupportedOperationException if the
     * <code>retainAll()</code> operation is not supported for this
     * list.
     **/
    public boolean retainAll(ServicePoliciesList collection)
    { return this._collection.retainAll(collection._collection); }

    /**
     * Determine if this list has the same equality to a 
     * given <code>ServicePoliciesList</code> object (defined to be 
     * non-<code>null</code> and containing the same elements)
     * using equals() of the <code>ServicePolicy</code> objects.
     *
     * @param collection a given list to compare this list to.
     *
     * @return <code>true</code> if this list is the same to 
     * the given <code>collection</code> in content equals()'s.
     **/
    public boolean equals(ServicePoliciesList collection)
    { return collection == null ? false : this._collection.equals(collection._collection); }
  
    
    //
    // Public optional access by-index methods.
    //
    
    /**
     * Get an element of this list at a given index.
     *
     * @param index an index for one of the <code>ServicePolicy</code> elements.
     *
     * @return the element in the list at index <code>index</code>.
     *
     * @exception UnsupportedOperationException if <code>get()</code>
     * is not supported by this list.
     *
     * @exception IndexOutOfBoundsException if <code>index</code> is
     * out of range or <code>index<0</code>.
     **/
    public ServicePolicy get(int index)
    { return (ServicePolicy)this._collection.get(index); }
    
    /**
     * Set an element in this list at an <i>occupied</i> index.
     *
     * @param index the index for one of the <code>ServicePolicy</code>
     * elements.
     * @param element the element to replace the current element
     * occupying <code>index</code>.
     *
     * @return the previous <code>ServicePolicy</code> element occupying
     * <code>index</code>.
     *
     * @exception UnsupportedOperationException if <code>set()</code>
     * is not supported by this list.
     *
     * @exception IndexOutOfBoundsException if <code>index</code> is
     * out of range or <code>index<0</code>.
     **/
    public ServicePolicy set(int index, ServicePolicy element)
    { return (ServicePolicy)this._collection.set(index, element); }
    
    /**
     * Insert an element into this list at a given index, shifting
     * any following elements up by one.
     *
     * @param index an index for one of the <code>ServicePolicy</code> elements.
     * @param element the element to add into this list.
     *
     * @exception UnsupportedOperationException if <code>add()</code>
     * is not supported by this list.
     *
     * @exception IndexOutOfBoundsException if <code>index</code> is
     * out of range or <code>index<0</code>.
     **/
    public void add(int index, ServicePolicy element)
    { this._collection.add(index, element); }
    
    /**
     * Remove an element from this list at a given index.
     *
     * @param index an index for one of the <code>ServicePolicy</code> elements.
     *
     * @return the removed element. 
     *
     * @exception UnsupportedOperationException if <code>remove()</code>
     * is not supported by this list.
     *
     * @exception IndexOutOfBoundsException if <code>index</code> is
     * out of range or <code>index<0</code>.
     **/
    public ServicePolicy remove(int index)
    { return (ServicePolicy)this._collection.remove(index); }
   
    /**
     * Find the index for one of the <code>ServicePolicy</code>
     * elements from this list.
     *
     * @param element the element to look for.
     *
     * @return the index of the element, or <code>-1</code> if the
     * <code>element</code> is not in this list.  If the
     * <code>element</code> exists more than once in the list, the
     * <i>lowest</i> index is returned.
     **/
    public int indexOf(ServicePolicy element)
    { return this._collection.indexOf(element); }

    /**
     * Find the last index for one of the <code>ServicePolicy</code>
     * elements from this list. 
     *
     * @param element the element to look for.
     *
     * @return the index of the last occurance of the element in this
     * list, or <code>-1</code> if the <code>element</code> is not in
     * this list.  If this <code>element</code> exists more than once
     * in the list, the <i>highest</i> index is returned.
     **/
    public int lastIndexOf(ServicePolicy element)
    { return this._collection.lastIndexOf(element); }

    /** Add a listener to this list that listens for all attempts to
     * change this list.  This method will not allow duplicate
     * instances of <code>listener</code> to be added.
     *
     * @param listener a listener to be notified of all changes to
     * this list.
     *
     * @return <code>true</code> if <code>listener</code> was added to
     * the listeners attached to this list, or <code>false</code>
     * if the <code>listener</code> was already attached to this list.
     **/
    public boolean addListener(ServicePoliciesListListener listener)
    { return _collectionListeners.add(listener); }
    
    /** Remove a listener from this list.
     *
     * @param listener a listener to remove.
     *
     * @return <code>true</code> if <code>listener</code> was removed
     * from the listeners attached to this list, or
     * <code>false</code> if the <code>listener</code> was not
     * attached to this list.
     **/
    public boolean removeListener(ServicePoliciesListListener listener)
    { return _collectionListeners.remove(listener); }

    /**
     * Polls every listener on whether the element may be added and merges the answers through
     * Checkpoint.consolidate. The add methods of this list never call this hook, so whoever
     * changes the list must call it beforehand and act on the result.
     */
    public Checkpoint checkAddElement(ServicePolicy element)
    {
        Checkpoints cps = new Checkpoints();
        // Listener order follows the HashSet and is not fixed. A listener that adds or removes
        // listeners while this loop runs causes ConcurrentModificationException.
        for (Iterator it = _collectionListeners.iterator(); 
             it.hasNext(); )
        {
            // The cast always succeeds: addListener is the only path into _collectionListeners and
            // it accepts only ServicePoliciesListListener.
            ServicePoliciesListListener listener = 
                (ServicePoliciesListListener)it.next();
            // Null answers, for example from a shim whose target is gone, are collected too; their
            // effect is decided by consolidate.
            cps.add(listener.checkAddElement(element));
        }
        // With no listeners attached, consolidate receives an empty Checkpoints.
        return Checkpoint.consolidate(cps);
    }

    /**
     * Removal counterpart of checkAddElement. Neither remove method of this list calls it, so
     * callers must run it before removing.
     */
    public Checkpoint checkRemoveElement(ServicePolicy element)
    {
        Checkpoints cps = new Checkpoints();
        // Same ordering and concurrent-modification rule as the add check.
        for (Iterator it = _collectionListeners.iterator(); 
             it.hasNext(); )
        {
            ServicePoliciesListListener listener = 
                (ServicePoliciesListListener)it.next();
            cps.add(listener.checkRemoveElement(element));
        }
        return Checkpoint.consolidate(cps);
    }

    /**
     * Reports an add that has already happened, so listeners must not try to veto here. Call it
     * only after the element is in the list. A listener that throws stops the loop, and the
     * listeners after it miss the event.
     */
    public void elementAdded(ServicePolicy element)
    {
        for (Iterator it = _collectionListeners.iterator(); 
             it.hasNext();)
        {
            ServicePoliciesListListener listener = 
                (ServicePoliciesListListener)it.next();
            listener.elementAdded(element);
        }
    }

    /**
     * Reports a removal that has already happened. Call it only after the element has left the
     * list; an exception from one listener skips the rest.
     */
    public void elementRemoved(ServicePolicy element)
    {
        for (Iterator it = _collectionListeners.iterator(); 
             it.hasNext();)
        {
            ServicePoliciesListListener listener = 
                (ServicePoliciesListListener)it.next();
            listener.elementRemoved(element);
        }
    }
  
    //
    // Listener implementation.
    //

    private Set _collectionListeners = new HashSet();

}
