/*
 * Typed map of server groups by name, built on MapBase's _map with a cast on each accessor, plus a
 * set of listeners that can vet and observe additions and removals. The check methods ask every
 * listener and merge the answers with Checkpoint.consolidate, and elementAdded and elementRemoved
 * broadcast to every listener. put and remove here change the map without calling any listener
 * method, so callers drive those methods themselves.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class AAAServerGroupMap extends MapBase {
  
  public boolean containsKey(String name) {
    return _map.containsKey(name);
  }

  public boolean containsValue(AAAServerGroup v) {
    return _map.containsValue(v);
  }

  public AAAServerGroup get(String name) {
    return (AAAServerGroup)_map.get(name);
  }

  /**
   * Returns the group previously stored under name, or null if there was none.
   */
  public AAAServerGroup put(String name, AAAServerGroup v) {
    return (AAAServerGroup)_map.put(name, v);
  }

  public AAAServerGroup remove(String name) {
    return (AAAServerGroup)_map.remove(name);
  }

  public void putAll(AAAServerGroupMap t) {
    _map.putAll(t._map);
  }

  /**
   * The array order follows the underlying map's value iteration.
   */
  public AAAServerGroup[] toArray() {
    return (AAAServerGroup[])_map.values().toArray(new AAAServerGroup[_map.size()]);
  }

  public AAAServerGroupMap() {
  }

  public AAAServerGroupMapKeysIterator keysIterator() {
    return new AAAServerGroupMapKeysIterator(_map.keySet().iterator());
  }

  public AAAServerGroupMapValuesIterator valuesIterator() {
    return new AAAServerGroupMapValuesIterator(_map.values().iterator());
  }

  /**
   * This overloads rather than overrides Object.equals, so it is chosen only when the argument's
   * static type is AAAServerGroupMap; a null argument gives false.
   */
  public boolean equals(AAAServerGroupMap m) {
    return m != null && _map.equals(m._map);
  }

  /**
   * A HashSet, so adding the same listener twice returns false, and listeners are notified in no
   * set order.
   */
  private Set _collectionListeners = new HashSet();
  public boolean addListener(AAAServerGroupMapListener l) {
    return _collectionListeners.add(l);
  }

  public boolean removeListener(AAAServerGroupMapListener l) {
    return _collectionListeners.remove(l);
  }

  /**
   * Collects one checkpoint from each listener and combines them; with no listeners, an empty
   * Checkpoints is consolidated.
   */
  public Checkpoint checkAddElement(AAAServerGroup e) {
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
        while(it.hasNext()) {
      AAAServerGroupMapListener listener = (AAAServerGroupMapListener)it.next();
      cps.add(listener.checkAddElement(e));
    }

    return Checkpoint.consolidate(cps);
  }

  public Checkpoint checkRemoveElement(AAAServerGroup e) {
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
        while(it.hasNext()) {
      AAAServerGroupMapListener listener = (AAAServerGroupMapListener)it.next();
      cps.add(listener.checkRemoveElement(e));
    }

    return Checkpoint.consolidate(cps);
  }

  public void elementAdded(AAAServerGroup e) {
    Iterator it = _collectionListeners.iterator();
        while(it.hasNext()) {
      AAAServerGroupMapListener listener = (AAAServerGroupMapListener)it.next();
      listener.elementAdded(e);
    }
  }

  public void elementRemoved(AAAServerGroup e) {
    Iterator it = _collectionListeners.iterator();
        while(it.hasNext()) {
      AAAServerGroupMapListener listener = (AAAServerGroupMapListener)it.next();
      listener.elementRemoved(e);
    }
  }
}
