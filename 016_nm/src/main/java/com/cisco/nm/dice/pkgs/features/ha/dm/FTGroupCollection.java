/*
 * Gives the inherited _map from MapBase typed Integer-to-FTGroup accessors and keeps a set of
 * listeners that can vet and observe additions and removals. put and remove do not consult the
 * listeners. The check methods and the notification methods are separate calls that fan out to
 * every registered listener.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This is the FtGroup collection class. Extends from MapBase.
 * It holds FTGroup objects mapped to an integer key value.
 * @see FTGroup
 */
public final class FTGroupCollection
	extends MapBase
{
	public boolean containsKey(Integer key) {
		return _map.containsKey(key);
	     
	}

	public boolean containsValue(FTGroup value) {
		return _map.containsValue(value);
	        
	}

	public FTGroup get(Integer key) {
	     return (FTGroup)_map.get(key);
	        
	}

	public FTGroup put(Integer key, FTGroup value) {
		return (FTGroup)_map.put(key, value);
	}

	public FTGroup remove(Integer key) {
		return (FTGroup)_map.remove(key);
	}

	/**
	 * Mappings from t are copied in, replacing any existing mapping with the same key.
	 */
	public void putAll(FTGroupCollection t) {
		_map.putAll(t._map);
	}

	
	public FTGroup[] toArray() {
		return (FTGroup[]) _map.values().toArray(
		  new FTGroup[_map.size()]);
	}

	
	public FTGroupCollectionKeysIterator keysIterator() {
  		return new FTGroupCollectionKeysIterator(_map.keySet().iterator() );
	}

	public FTGroupCollectionValuesIterator valuesIterator() {
		return new FTGroupCollectionValuesIterator(_map.values().iterator());
	}

	/**
	 * An overload, not an override of Object.equals; the map comparison uses FTGroup.equals, which
	 * ignores groupId, so only the keys carry the ids.
	 */
	public boolean equals(FTGroupCollection m) {
		return m != null && _map.equals(m._map);
	}

	/* ----------------------------------------------------------------------
	 		Listeners
	  * ---------------------------------------------------------------------
	  */
	 
	private Set<FTGroupCollectionListener> _collectionListeners = 
	                              new HashSet<FTGroupCollectionListener>();
	                                
	/**
	 * A HashSet backs the listeners, so adding one twice returns false and changes nothing, and
	 * calls reach listeners in no set order.
	 */
	public boolean addListener(FTGroupCollectionListener l) { 
		return _collectionListeners.add(l); 
		}
	                
	public boolean removeListener(FTGroupCollectionListener l) {
		return _collectionListeners.remove(l); 
		}

	/**
	 * Each listener's verdict is gathered and merged by Checkpoint.consolidate; with no listeners
	 * it receives an empty Checkpoints.
	 */
	public Checkpoint checkAddElement(FTGroup e) {
		Checkpoints cps = new Checkpoints();
		for (Iterator<FTGroupCollectionListener> it = _collectionListeners.iterator(); it.hasNext();) {
			FTGroupCollectionListener listener = it.next();
			cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	 }

		
	public Checkpoint checkRemoveElement(FTGroup e) {
		Checkpoints cps = new Checkpoints();
		for (Iterator<FTGroupCollectionListener> it = _collectionListeners.iterator(); it.hasNext(); ) {
			FTGroupCollectionListener listener = it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	 }

	/**
	 * An exception from one listener stops the loop, so later listeners are not notified.
	 */
	public void elementAdded(FTGroup e) {
		for (Iterator<FTGroupCollectionListener> it = _collectionListeners.iterator(); it.hasNext();) {
		    FTGroupCollectionListener listener = it.next();
			listener.elementAdded(e); 
			}
	}

        
	public void elementRemoved(FTGroup e) {
		for (Iterator<FTGroupCollectionListener> it = _collectionListeners.iterator(); it.hasNext(); ) {
            FTGroupCollectionListener listener = it.next();
			listener.elementRemoved(e); 
			}
	}
}
