/*
 * Map from label to CipherSuite over the base map, together with a set of listeners. put and
 * remove change the map without telling the listeners; a caller that wants them to vet or hear
 * about a change calls a check method first and the matching element method after. Each check
 * method collects one Checkpoint per listener and merges them with Checkpoint.consolidate.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class CipherSuites extends MapBase
{
  public boolean containsKey(String name) {
    return _map.containsKey(name);
  }

  public boolean containsValue(CipherSuite v) {
    return _map.containsValue(v);
  }

  public CipherSuite get(String name) {
    return (CipherSuite)_map.get(name);
  }

  public CipherSuite put(String name, CipherSuite v) {
    return (CipherSuite)_map.put(name, v);
  }

  public CipherSuite remove(String name) {
    return (CipherSuite)_map.remove(name);
  }

  public void putAll(CipherSuites t) {
    _map.putAll(t._map);
  }

  public CipherSuite[] toArray() {
    return (CipherSuite[])_map.values().toArray(new CipherSuite[_map.size()]);
  }

  public CipherSuitesKeysIterator keysIterator() {
    return new CipherSuitesKeysIterator(_map.keySet().iterator());
  }

  public CipherSuitesValuesIterator valuesIterator() {
    return new CipherSuitesValuesIterator(_map.values().iterator());
  }

  /**
   * An overload that takes CipherSuites, so a call made through an Object reference does not reach
   * it; it is false for null.
   */
  public boolean equals(CipherSuites m) {
    return m != null && _map.equals(m._map);
  }

  /**
   * Held in a HashSet, so adding the same listener twice returns false, and the order in which
   * listeners are called is not fixed.
   */
  private Set _collectionListeners = new HashSet();

  public boolean addListener(CipherSuitesListener l) {
    return _collectionListeners.add(l);
  }

  public boolean removeListener(CipherSuitesListener l) {
    return _collectionListeners.remove(l);
  }

  /**
   * With no listeners, consolidate receives an empty list.
   */
  public Checkpoint checkAddElement(CipherSuite e) {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      CipherSuitesListener listener = (CipherSuitesListener)it.next();
      cps.add(listener.checkAddElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  public Checkpoint checkRemoveElement(CipherSuite e) {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      CipherSuitesListener listener = (CipherSuitesListener)it.next();
      cps.add(listener.checkRemoveElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  /**
   * Only notifies the listeners; it does not add the element to the map.
   */
  public void elementAdded(CipherSuite e) {
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      CipherSuitesListener listener = (CipherSuitesListener)it.next();
      listener.elementAdded(e);
    }
  }

  public void elementRemoved(CipherSuite e) {
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      CipherSuitesListener listener = (CipherSuitesListener)it.next();
      listener.elementRemoved(e);
    }
  }
}
