/*
 * Holds PolicyRule objects in insertion order in an ArrayList, wrapping list operations with typed
 * signatures and casts, and keeps a set of PolicyRulesListener objects. None of the add, set or
 * remove methods call the listeners. checkAddElement and checkRemoveElement gather each listener's
 * Checkpoint and consolidate them, and elementAdded and elementRemoved forward a change to every
 * listener, so callers run these around their own edits.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * An ordered list of {@link PolicyRule <code>PolicyRule</code>}.
 */
public final class PolicyRules extends ListBase
{
	/**
	 * Constructs an empty list with an initial capacity of ten. 
	 */
	public PolicyRules() 
	{ 
		 _collection = new ArrayList();
	}

	public boolean contains(PolicyRule o) 
	{ 
		 return _collection.contains(o); 
	}
	public PolicyRulesIterator iterator() 
	{ 
		 return new PolicyRulesIterator(_collection.listIterator()); 
	}
	public PolicyRulesIterator iterator(int index) 
	{ 
		 // Starts the cursor before the element at index; index may equal the size, and anything
		 // outside 0 to size throws IndexOutOfBoundsException.
		 return new PolicyRulesIterator(_collection.listIterator(index)); 
	}
	public PolicyRule[] toArray() 
	{ 
		 return (PolicyRule[])_collection.toArray(new PolicyRule[_collection.size()]); 
	} 
	public boolean add(PolicyRule o) 
	{ 
		 return _collection.add(o); 
	} 
	/**
	 * Removes only the first element equal to o; duplicates are allowed, so later copies stay. An
	 * int argument selects remove(int) instead.
	 */
	public boolean remove(PolicyRule o) 
	{
		return _collection.remove(o);
	}
	public boolean containsAll(PolicyRules c) 
	{ 
		return _collection.containsAll(c._collection); 
	}
	public boolean addAll(PolicyRules c) 
	{
		return _collection.addAll(c._collection); 
	}
	public boolean addAll(int index, PolicyRules c) 
	{ 
		// Inserts all of c at index, shifting the element there and later ones right; for example,
		// inserting two rules at index 1 of a three-rule list moves the old index 1 to index 3.
		return _collection.addAll(index, c._collection); 
	}
	public boolean removeAll(PolicyRules c) 
	{ 
		return _collection.removeAll(c._collection); 
	}
	public boolean retainAll(PolicyRules c) 
	{ 
		return _collection.retainAll(c._collection); 
	}
	/**
	 * False for null; otherwise compares element by element, so the same rules in another order
	 * are not equal.
	 */
	public boolean equals(PolicyRules c)
	{ 
		boolean result = true;
		
	       	if(null != c)
	       	{
	            result = result && _collection.equals(c._collection);
	       	}
		else
		{
		    result = false;
		}
		
		return result;
	}
	/**
	 * retrieve a PolicyRule at a given index
	 * @param index of the PolicyRule to be retrieved
	 * @return the selected PolicyRule
	 */
	public PolicyRule get(int index) { 
		return (PolicyRule)_collection.get(index); }
	public PolicyRule set(int index, PolicyRule o) { 
		return (PolicyRule)_collection.set(index, o); }
	public void add(int index, PolicyRule o) {
		_collection.add(index, o); }
	public PolicyRule remove(int index) { 
		return (PolicyRule)_collection.remove(index); }
	public int indexOf(PolicyRule o) {
		// Returns -1 when no element equals o.
		return _collection.indexOf(o); }
	public int lastIndexOf(PolicyRule o) { 
		return _collection.lastIndexOf(o); }
	
	
	/**
	 * A HashSet, so a repeated listener is kept once and the visiting order is undefined.
	 */
	private Set _collectionListeners = new HashSet();

	public boolean addListener(PolicyRulesListener l) {
		return _collectionListeners.add(l); }
	public boolean removeListener(PolicyRulesListener l) {
		return _collectionListeners.remove(l); }

	public Checkpoint checkAddElement(PolicyRule e)
	{ 
		Checkpoints cps = new Checkpoints();
		Iterator it=_collectionListeners.iterator();
		while(it.hasNext())
		{
			PolicyRulesListener listener=(PolicyRulesListener) it.next();
			cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	}
	
	public Checkpoint checkRemoveElement(PolicyRule e)
	{ 
		Checkpoints cps = new Checkpoints();
		Iterator it=_collectionListeners.iterator();
		while(it.hasNext())
		{
			PolicyRulesListener listener=(PolicyRulesListener) it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}
	
	public void elementAdded(PolicyRule e)
	{ 
		Iterator it=_collectionListeners.iterator();
		while(it.hasNext())
		{
			PolicyRulesListener listener=(PolicyRulesListener) it.next();
			listener.elementAdded(e);
		}
	}
	
	public void elementRemoved(PolicyRule e)
	{ 
		Iterator it=_collectionListeners.iterator();
		while(it.hasNext())
		{
			PolicyRulesListener listener=(PolicyRulesListener) it.next();
			listener.elementRemoved(e);
		}
	}
}
