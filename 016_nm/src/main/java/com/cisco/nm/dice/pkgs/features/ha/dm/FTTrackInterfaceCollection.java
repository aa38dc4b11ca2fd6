package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Typed view over MapBase's _map, with String keys and FTTrackInterface values, plus a set of
 * collection listeners.
 */
public final class FTTrackInterfaceCollection extends MapBase {
   public boolean containsKey(String key) {
      return _map.containsKey(key);
   }
   
   public boolean containsValue(FTTrackInterface value) {
      return _map.containsValue(value);
   }
   
   public FTTrackInterface get(String key) {
      return (FTTrackInterface) _map.get(key);
   }
   
   /**
    * Returns the previous value for the key, or null. put and remove neither consult nor notify
    * listeners; callers do that separately through the check and element methods.
    */
   public FTTrackInterface put(String key, FTTrackInterface value) {
      return (FTTrackInterface) _map.put(key, value);
   }
   
   public FTTrackInterface remove(String key) {
      return (FTTrackInterface) _map.remove(key);
   }
   
   public void putAll(FTTrackInterfaceCollection t) {
      _map.putAll(t._map);
   }
   
   /**
    * Array order follows the map's iteration order.
    */
   public FTTrackInterface[] toArray() {
      return (FTTrackInterface[])
         _map.values().toArray(new FTTrackInterface[_map.size()]);
   }
   
   public FTTrackInterfaceCollectionKeysIterator keysIterator() {
      return new FTTrackInterfaceCollectionKeysIterator(_map.keySet().iterator());
   }
   
   public FTTrackInterfaceCollectionValuesIterator valuesIterator() {
      return
         new FTTrackInterfaceCollectionValuesIterator(_map.values().iterator());
   }
   
   /**
    * Equal when both maps hold equal key and value pairs, so FTTrackInterface.equals decides value
    * equality. A null argument gives false.
    */
   public boolean equals(FTTrackInterfaceCollection m) {
      return m != null && _map.equals(m._map);
   }
   
   /**
    * Held in a HashSet, so listeners are called in no fixed order.
    */
   private Set _collectionListeners = new HashSet();
   
   /**
    * Adds the specified listener to this collection's list of listeners.
    * This call has no effect if an identical instance (as determined
    * by ==) is already on the list.
    * <p>
    * Returns true if and only if the listener was actually added to the
    * list (that is, if it wasn't already present).
    */
   public boolean addListener(FTTrackInterfaceCollectionListener l) {
      return _collectionListeners.add(l);
   }
   
   /**
    * Removes the specified listener from this collection's list of listeners.
    * This call has no effect if the specified listener was not already
    * on the list of listeners.
    * <p>
    * Returns true if and only if the listener was actually removed from
    * the list (that is, if it was previously present).
    */
   public boolean removeListener(FTTrackInterfaceCollectionListener l) {
      return _collectionListeners.remove(l);
   }
   
   /**
    * Interrogates this collection's registered listeners for permission
    * to add the specified element to the collection.
    */
   public Checkpoint checkAddElement(FTTrackInterface e) {
      // Every listener is asked, even after one refuses, and the answers are merged into one
      // Checkpoint.
      Checkpoints cps = new Checkpoints();
      for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
         FTTrackInterfaceCollectionListener listener =
            (FTTrackInterfaceCollectionListener) it.next();
         cps.add(listener.checkAddElement(e));
      }
      return Checkpoint.consolidate(cps);
   }
   
   /**
    * Interrogates this collection's registered listeners for permission
    * to remove the specified element from the collection.
    */
   public Checkpoint checkRemoveElement(FTTrackInterface e) {
      Checkpoints cps = new Checkpoints();
      for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
         FTTrackInterfaceCollectionListener listener =
            (FTTrackInterfaceCollectionListener) it.next();
         cps.add(listener.checkRemoveElement(e));
      }
      return Checkpoint.consolidate(cps);
   }
   /**
    * Notifies this collection's registered listeners of the insertion
    * of the specified element into the collection.
    */
   public void elementAdded(FTTrackInterface e) {
      // Called after the element is already in the map, so listeners see the change that has
      // happened.
      for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
         FTTrackInterfaceCollectionListener listener =
            (FTTrackInterfaceCollectionListener) it.next();
 		listener.elementAdded(e);
      }
   }
   
   /**
    * Notifies this collection's registered listeners of the removal
    * of the specified element from the collection.
    */
   public void elementRemoved(FTTrackInterface e) {
      for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
         FTTrackInterfaceCollectionListener listener =
            (FTTrackInterfaceCollectionListener) it.next();
         listener.elementRemoved(e);
      }
   }
}
