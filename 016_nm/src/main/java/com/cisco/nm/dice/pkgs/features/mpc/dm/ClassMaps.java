/*
 * Provides a name-keyed collection of ClassMap objects over the map inherited from MapBase, with
 * typed accessors and iterators, plus a set of ClassMapsListener objects that can veto or observe
 * additions and removals. The map mutators put, remove and putAll do not notify listeners
 * themselves, so a caller that wants the checks must call checkAddElement or checkRemoveElement
 * first and elementAdded or elementRemoved after the change.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ClassMaps extends MapBase {

  public boolean containsKey(String name) {
    return _map.containsKey(name);
  }

  public boolean containsValue(ClassMap v) {
    return _map.containsValue(v);
  }

  public ClassMap get(String name) {
    return (ClassMap) _map.get(name);
  }

  public ClassMap put(String name, ClassMap v) {
    return (ClassMap) _map.put(name, v);
  }

  public ClassMap remove(String name) {
    return (ClassMap) _map.remove(name);
  }

  public void putAll(ClassMaps t) {
    _map.putAll(t._map);
  }

  /**
   * Sizes the target array to the map's current size, so the result holds exactly one slot per
   * value with no trailing nulls.
   */
  public ClassMap[] toArray() {
    return (ClassMap[]) _map.values().toArray(new ClassMap[_map.size()]);
  }

  public ClassMapsKeysIterator keysIterator() {
    return new ClassMapsKeysIterator(_map.keySet().iterator());
  }

  public ClassMapsValuesIterator valuesIterator() {
    return new ClassMapsValuesIterator(_map.values().iterator());
  }

  public boolean equals(ClassMaps m) {
    return m != null && _map.equals(m._map);
  }


  // add listener management and notification methods (START)

  private Set _collectionListeners = new HashSet();

  public boolean addListener(ClassMapsListener l) {
    return _collectionListeners.add(l);
  }

  public boolean removeListener(ClassMapsListener l) {
    return _collectionListeners.remove(l);
  }

  /**
   * Asks every registered listener about the addition and merges their answers with
   * Checkpoint.consolidate; with no listeners it consolidates an empty Checkpoints.
   */
  public Checkpoint checkAddElement(ClassMap e) {
    Checkpoints cps= new Checkpoints();
    Iterator it= _collectionListeners.iterator();
    while (it.hasNext()) {
      ClassMapsListener listener= (ClassMapsListener) it.next();
      cps.add(listener.checkAddElement(e));
    }
    // post process checkpoints
    return Checkpoint.consolidate(cps);
  }

  public Checkpoint checkRemoveElement(ClassMap e) {
    Checkpoints cps= new Checkpoints();
    Iterator it= _collectionListeners.iterator();
    while (it.hasNext()) {
      ClassMapsListener listener= (ClassMapsListener) it.next();
      cps.add(listener.checkRemoveElement(e));
    }
    // post process checkpoints
    return Checkpoint.consolidate(cps);
  }

  /**
   * Only informs listeners and does not touch the map, so it is meant to follow a change the
   * caller has already made.
   */
  public void elementAdded(ClassMap e) {
    Iterator it= _collectionListeners.iterator();
    while (it.hasNext()) {
      ClassMapsListener listener= (ClassMapsListener) it.next();
      listener.elementAdded(e);
    }
  }

  public void elementRemoved(ClassMap e) {
    Iterator it= _collectionListeners.iterator();
    while (it.hasNext()) {
      ClassMapsListener listener= (ClassMapsListener) it.next();
      listener.elementRemoved(e);
    }
  }

  // add listener management and notification methods (END)
}
