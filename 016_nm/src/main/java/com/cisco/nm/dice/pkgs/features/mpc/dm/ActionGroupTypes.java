package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Ordered list of ActionGroupType backed by an ArrayList, so duplicates and nulls are kept.
 */
public final class ActionGroupTypes extends ListBase {
    
    /*
     *  Construct an empty list of {@link ...ActionGroupType ...ActionGroupType}
     */
    public ActionGroupTypes() {
	_collection = new ArrayList();
    }


    /*
     *  Returns true if this list contains the specified element
     *
     *  @param o element whose presence in this list to be tested
     */
    public boolean contains(ActionGroupType o) {
	// Membership, removal and index lookups use equals on the elements.
	return _collection.contains(o);
	}
    
  
    /*
     *  Returns an ActionGroupTypesIterator over the elements
     *  in this list in proper sequence.
     */
    public ActionGroupTypesIterator iterator() {
	return new ActionGroupTypesIterator(_collection.listIterator());
	}
    
    
    /*
     *  Returns an ActionGroupTypesIterator over the elements
     *  in this list in proper sequence, starting at index.
     */
    public ActionGroupTypesIterator iterator(int index)  {
	return new ActionGroupTypesIterator(_collection.listIterator(index));
	}
    

    /*
     *  Returns an array containing all of the elements in this list
     */
    public ActionGroupType[] toArray()
       {
	// The typed array keeps the result castable to ActionGroupType[]; an empty list gives an empty
	// array, not null.
	return (ActionGroupType[])_collection.toArray(new ActionGroupType[_collection.size()]);
	}
  
    /*
     *  Appends the specified element to the end of this list.
     *
     *  @param o element to be appended to this list.
     *
     *  @return true
     */
    public boolean add(ActionGroupType o)  {
	// Always returns true; none of the list methods here notify listeners, so callers must call
	// the check and element methods themselves.
	return _collection.add(o);
     }


    /*
     *  Removes the specified element from this list,
     *  if it is present
     *
     *  @param o element to be removed from this list, if present.
     *
     *  @return <code>true</code> if the element was found, else <code>false</code>.
     */
    public boolean remove(ActionGroupType o)  {
	// Removes only the first occurrence.
	return _collection.remove(o);
	}


    /*
     *  Returns true if this list contains the elements
     *  of the specified ActionGroupTypes.
     *
     *  @param c ActionGroupTypes to be checked for containment in this list.
     */
    public boolean containsAll(ActionGroupTypes c)  {
	return _collection.containsAll(c._collection);
	}
     
    
    /*
     *  Appends all of the elements of ActionGroupTypes to the end of this list.
     */
    public boolean addAll(ActionGroupTypes c)  {
	return _collection.addAll(c._collection);
	}
    
    
    /*
     *  Inserts all of the elements of ActionGroupTypes into this list,
     *  starting at index
     *
     *  @param c ActionGroupTypes whose elements to be added to this list.
     */
    public boolean addAll(int index, ActionGroupTypes c)  {
	return _collection.addAll(index, c._collection);
	}


    /*
     *  Removes from this list all of its elements that are contained in the
     *  specified ActionGroupTypes
     *
     *  @param c elements to be removed from this list.
     */
    public boolean removeAll(ActionGroupTypes c)  {
	// Removes every occurrence of each element found in c.
	return _collection.removeAll(c._collection);
	}


    /*
     *  Retains only the elements in this list that are contained in the
     *  specified ActionGroupTypes
     *
     *  @param c elements to be retained in this list.
     */
    public boolean retainAll(ActionGroupTypes c)  {
	return _collection.retainAll(c._collection);
	}


    /*
     *  Compares another list to this one for equality
     *
     *  @param c a list to be compared for equality with this list.
     *
     *  @return <code>true</code> if the specified list is equal to this list.
     */
    public boolean equals(ActionGroupTypes c)  {
	// This is an overload, not an override of equals(Object); code that calls equals(Object) gets
	// the inherited behaviour. Equality is order-sensitive, and a null argument gives false.
	return c != null && _collection.equals(c._collection);
	}


    /*
     *  Returns the element at the specified position in this list.
     *
     *  @param index index of element to return.
     *
     */
    public ActionGroupType get(int index)  {
	// Throws IndexOutOfBoundsException outside 0 to size()-1.
	return (ActionGroupType)_collection.get(index);
	}

    
    /*
     *  Replaces the element at the specified position in this list
     *
     *  @param index index of element to replace.
     *  @param o element to be stored at the specified position.
     *
     *  @return the element previously at the specified position.
     */
    public ActionGroupType set(int index, ActionGroupType o) {
	return (ActionGroupType)_collection.set(index, o);
	}


    /*
     *  Inserts a new element at the specified position in this list
     *
     *  @param index index at which the specified element is to be inserted.
     *  @param o element to be inserted.
     */
    public void add(int index, ActionGroupType o)  {
	_collection.add(index, o);
	}

    
    /*
     *  Removes the element at the specified position in this list
     *
     *  @param index the index of the element to be removed.
     *
     *  @return the element previously at the specified position.
     */
    public ActionGroupType remove(int index)  {
	return (ActionGroupType)_collection.remove(index);
	}


    /*
     *  Returns the index in this list of the first occurrence of the
     *  specified element, or -1 if this list does not contain this
     *  element
     *
     *  @param o element to search for.
     *
     *  @return the index in this list of the first occurrence of the
     *        specified element, or -1 if this list does not contain this
     *        element
     */
    public int indexOf(ActionGroupType o) {
	return _collection.indexOf(o);
	}

    
    /*
     *  Returns the index in this list of the last occurrence of the
     *  specified element, or -1 if this list does not contain this
     *  element
     *
     *  @param o element to search for.
     *
     *  @return the index in this list of the last occurrence of the
     *        specified element, or -1 if this list does not contain this
     *        element
     */
    public int lastIndexOf(ActionGroupType o) {
	return _collection.lastIndexOf(o);
	}

    /**
     * A set, so a listener registered twice is held once, and notification order is unspecified.
     */
    private Set _collectionListeners = new HashSet();
    public boolean addListener(ActionGroupTypesListener l) {
	return _collectionListeners.add(l);
    }
    public boolean removeListener(ActionGroupTypesListener l) {
	return _collectionListeners.remove(l);
    }
    /**
     * Asks every listener and merges their answers into one Checkpoint.
     */
    public Checkpoint checkAddElement(ActionGroupType e) {
	Checkpoints cps = new Checkpoints();
	for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
	    ActionGroupTypesListener listener = (ActionGroupTypesListener)it.next();
	    cps.add(listener.checkAddElement(e));
	}
	return Checkpoint.consolidate(cps);
    }
    public Checkpoint checkRemoveElement(ActionGroupType e) {
	Checkpoints cps = new Checkpoints();
	for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
	    ActionGroupTypesListener listener = (ActionGroupTypesListener)it.next();
	    cps.add(listener.checkRemoveElement(e));
	}
	return Checkpoint.consolidate(cps);
    }
    /**
     * Call only after the element has actually been added; this method does not modify the list.
     */
    public void elementAdded(ActionGroupType e) {
	for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
	    ActionGroupTypesListener listener = (ActionGroupTypesListener)it.next();
	    listener.elementAdded(e);
	}
    }
    public void elementRemoved(ActionGroupType e) {
	for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
	    ActionGroupTypesListener listener = (ActionGroupTypesListener)it.next();
	    listener.elementRemoved(e);
	}
    }
}
