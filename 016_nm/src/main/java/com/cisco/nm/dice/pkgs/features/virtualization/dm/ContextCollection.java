/*
 * Typed wrapper over the inherited _map that stores Context objects under String keys, with typed
 * iterators and array conversion, plus a set of ContextCollectionListener objects. The check
 * methods ask every listener for a Checkpoint and merge the results with Checkpoint.consolidate,
 * and the element methods notify every listener. put and remove do not call these hooks, so
 * callers run the checks and notifications themselves around a change.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ContextCollection extends MapBase {
  public boolean containsKey(String name) {
    return _map.containsKey(name);
  }

  public boolean containsValue(Context v) {
    return _map.containsValue(v);
  }

  public Context get(String name) {
    return (Context)_map.get(name);
  }

  public Context put(String name, Context v) {
    return (Context)_map.put(name, v);
  }

  public Context remove(String name) {
    return (Context)_map.remove(name);
  }

  public void putAll(ContextCollection t) {
    _map.putAll(t._map);
  }

  /**
   * The array is sized to the map and filled in the map's value iteration order.
   */
  public Context[] toArray() {
    return (Context[])_map.values().toArray(new Context[_map.size()]);
  }

  public ContextCollectionKeysIterator keysIterator() {
    return new ContextCollectionKeysIterator(_map.keySet().iterator());
  }

  public ContextCollectionValuesIterator valuesIterator() {
    return new ContextCollectionValuesIterator(_map.values().iterator());
  }

  /**
   * Comparators
   */
  public boolean equals(ContextCollection m) {
    // The parameter type is ContextCollection, so this is chosen only when the argument's static
    // type is ContextCollection; a null argument gives false.
    return (m != null)  && _map.equals(m._map);
  }

  /**
   * Listener Hooks
   */
  private Set _collectionListeners = new HashSet();

  /**
   * Listeners are kept in a HashSet, so adding the same listener twice returns false and that
   * listener is notified once.
   */
  public boolean addListener(ContextCollectionListener l) {
    return _collectionListeners.add(l);
  }

  public boolean removeListener(ContextCollectionListener l) {
    return _collectionListeners.remove(l);
  }

  /**
   * Gathers one Checkpoint per listener, in set order, and merges them; with no listeners,
   * consolidate receives an empty Checkpoints.
   */
  public Checkpoint checkAddElement(Context e) {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      ContextCollectionListener listener =
        (ContextCollectionListener)it.next();
      cps.add(listener.checkAddElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  public Checkpoint checkRemoveElement(Context e) {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      ContextCollectionListener listener =
        (ContextCollectionListener)it.next();
      cps.add(listener.checkRemoveElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  /**
   * Listeners are notified in HashSet order, which is unspecified; an exception from one listener
   * stops the rest from being notified.
   */
  public void elementAdded(Context e) {
    for (Iterator it = _collectionListeners.iterator();it.hasNext();) {
      ContextCollectionListener listener =
        (ContextCollectionListener)it.next();
      listener.elementAdded(e);
    }
  }

  public void elementRemoved(Context e) {
    for (Iterator it = _collectionListeners.iterator();it.hasNext();) {
      ContextCollectionListener listener =
        (ContextCollectionListener)it.next();
      listener.elementRemoved(e);
    }
  }
}
