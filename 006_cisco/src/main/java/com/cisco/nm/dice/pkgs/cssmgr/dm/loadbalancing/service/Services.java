/*
 * A typed map from service names to Service objects, built on MapBase's _map, plus a set of
 * ServicesListener objects. put and remove never call the listeners. Listeners are reached only
 * through checkAddElement and checkRemoveElement, which return one consolidated Checkpoint, and
 * through elementAdded and elementRemoved, which callers invoke themselves.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class Services extends MapBase {
  public boolean containsKey(String k) {
    return _map.containsKey(k);
  }

  public boolean containsValue(Service v) {
    return _map.containsValue(v);
  }

  public Service get(String k) {
    return (Service) _map.get(k);
  }

  public Service put(String k, Service v) {
    return (Service) _map.put(k, v);
  }

  public Service remove(String k) {
    return (Service) _map.remove(k);
  }

  public void putAll(Services t) {
    _map.putAll(t._map);
  }

  /**
   * The array is sized to the map and filled in the map's own value order.
   */
  public Service[] toArray() {
    return (Service[]) _map.values().toArray(new Service[_map.size()]);
  }

  public ServicesKeysIterator keysIterator() {
    return new ServicesKeysIterator(_map.keySet().iterator());
  }

  public ServicesValuesIterator valuesIterator() {
    return new ServicesValuesIterator(_map.values().iterator());
  }

  /**
   * Overloads rather than overrides equals(Object), so it is chosen only when the argument's
   * static type is Services. A null argument gives false.
   */
  public boolean equals(Services m) {
    return ((m != null) && _map.equals(m._map));
  }

  /**
   * A HashSet, so adding the same listener twice returns false and the order in which listeners
   * are notified is unspecified.
   */
  private Set _collectionListeners = new HashSet();

  public boolean addListener(ServicesListener l) {
    return _collectionListeners.add(l);
  }

  public boolean removeListener(ServicesListener l) {
    return _collectionListeners.remove(l);
  }

  /**
   * Collects one Checkpoint from every registered listener and merges them with
   * Checkpoint.consolidate. With no listeners, an empty set is passed.
   */
  public Checkpoint checkAddElement(Service e) {
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext()) {
      ServicesListener listener = (ServicesListener) it.next();
      cps.add(listener.checkAddElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  public Checkpoint checkRemoveElement(Service e) {
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext()) {
      ServicesListener listener = (ServicesListener) it.next();
      cps.add(listener.checkRemoveElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  public void elementAdded(Service e) {
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext()) {
      ServicesListener listener = (ServicesListener) it.next();
      listener.elementAdded(e);
    }
  }

  public void elementRemoved(Service e) {
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext()) {
      ServicesListener listener = (ServicesListener) it.next();
      listener.elementRemoved(e);
    }
  }
}
