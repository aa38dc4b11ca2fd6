/*
 * Maps String keys to BVIInterface values through the inherited _map, with typed wrappers, typed
 * key and value iterators, and a separate listener set. The map operations never notify listeners.
 * Callers consult them with checkAddElement or checkRemoveElement, whose answers go to
 * Checkpoint.consolidate. Callers report changes with elementAdded or elementRemoved.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class BVIInterfaceMap extends MapBase {
 public boolean containsKey(String key) {
     return _map.containsKey(key);
 }
 public boolean containsValue(BVIInterface value) {
     return _map.containsValue(value);
 }
 public BVIInterface get(String key) {
     return (BVIInterface) _map.get(key);
 }
 public BVIInterface put(String key, BVIInterface value) {
     // Returns the value key held before this call, or null if it held none.
     return (BVIInterface) _map.put(key, value);
 }
 public BVIInterface remove(String key) {
     return (BVIInterface) _map.remove(key);
 }
 public void putAll(BVIInterfaceMap t) {
     _map.putAll(t._map);
 }
 public BVIInterface[] toArray() {
     // Collects values only, dropping the keys, in the iteration order of _map.
     return (BVIInterface[]) _map.values().toArray(new BVIInterface[_map.size()]);
 }
 public BVIInterfaceMapKeysIterator keysIterator() {
     return new BVIInterfaceMapKeysIterator(_map.keySet().iterator());
 }
 public BVIInterfaceMapValuesIterator valuesIterator() {
     return new BVIInterfaceMapValuesIterator(_map.values().iterator());
 }
 public boolean equals(BVIInterfaceMap m) {
     // Typed overload that gives false for null, and otherwise true when both maps hold the same
     // key-value pairs.
     return (m != null) && _map.equals(m._map);
 }
 /**
  * This is a HashSet, so a listener added twice is kept once, and notification order is
  * unspecified.
  */
 private Set _collectionListeners = new HashSet();
 public boolean addListener(BVIInterfaceMapListener l) {
     return _collectionListeners.add(l);
 }
 public boolean removeListener(BVIInterfaceMapListener l) {
     return _collectionListeners.remove(l);
 }
 /**
  * Each listener's answer is collected, and the loop does not stop at a refusal.
  */
 public Checkpoint checkAddElement(BVIInterface e) {
     Checkpoints cps = new Checkpoints();
     Iterator it = _collectionListeners.iterator();
     while (it.hasNext()) {
         BVIInterfaceMapListener listener = (BVIInterfaceMapListener) it.next();
         cps.add(listener.checkAddElement(e));
     }
     return Checkpoint.consolidate(cps);
 }
 public Checkpoint checkRemoveElement(BVIInterface e) {
     Checkpoints cps = new Checkpoints();
     Iterator it = _collectionListeners.iterator();
     while (it.hasNext()) {
         BVIInterfaceMapListener listener = (BVIInterfaceMapListener) it.next();
         cps.add(listener.checkRemoveElement(e));
     }
     return Checkpoint.consolidate(cps);
 }
 /**
  * A listener that registers or removes listeners during this loop makes the iterator throw
  * ConcurrentModificationException.
  */
 public void elementAdded(BVIInterface e) {
     Iterator it = _collectionListeners.iterator();
     while (it.hasNext()) {
         BVIInterfaceMapListener listener = (BVIInterfaceMapListener) it.next();
         listener.elementAdded(e);
     }
 }
 public void elementRemoved(BVIInterface e) {
     Iterator it = _collectionListeners.iterator();
     while (it.hasNext()) {
         BVIInterfaceMapListener listener = (BVIInterfaceMapListener) it.next();
         listener.elementRemoved(e);
     }
 }
}
