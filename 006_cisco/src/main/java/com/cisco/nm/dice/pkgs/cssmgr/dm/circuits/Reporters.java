/*
 * Keeps Reporter objects in MapBase's _map, keyed by name, with typed accessors and typed
 * iterators over keys and values, and holds a set of ReportersListener objects. The map methods
 * change only the map. The check and element methods are separate broadcasts that callers run
 * around a change, as ReportersController does after removing or putting an entry.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class Reporters
  extends MapBase
{
  public boolean containsKey(String key) { return _map.containsKey(key); }

  public boolean containsValue(Reporter v) { return _map.containsValue(v); }

  public Reporter get(String key) { return (Reporter)_map.get(key); }

  public Reporter put(String key, Reporter v) { return (Reporter)_map.put(key, v); }

  public Reporter remove(String key) { return (Reporter)_map.remove(key); }

  /**
   * Copies the other map's entries in one step, and no listener is told about them.
   */
  public void putAll(Reporters t) { _map.putAll(t._map); }
  
  public Reporter[] toArray() {
    return (Reporter[])_map.values().toArray(new Reporter[_map.size()]);
  }

  public ReportersKeysIterator keysIterator() {
    return new ReportersKeysIterator(_map.keySet().iterator());
  }

  public ReportersValuesIterator valuesIterator() {
    return new ReportersValuesIterator(_map.values().iterator());
  }

  /**
   * Overloads rather than overrides Object.equals, so it runs only when the argument's static type
   * is Reporters; null gives false.
   */
  public boolean equals(Reporters m) { return m == null ? false : _map.equals(m._map); }
  
  /**
   * A HashSet, so registering the same listener twice keeps one entry, and the order in which
   * listeners are called is unspecified.
   */
  private Set _collectionListeners = new HashSet();
  
  public boolean addListener(ReportersListener l) { return _collectionListeners.add(l); }
  
   public boolean removeListener(ReportersListener l) { return _collectionListeners.remove(l); }
  
  /**
   * Asks every listener and merges the answers with Checkpoint.consolidate; with no listeners the
   * merged set is empty.
   */
  public Checkpoint checkAddElement(Reporter e) {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      ReportersListener listener = (ReportersListener)it.next();
      cps.add(listener.checkAddElement(e));
    }
    return Checkpoint.consolidate(cps);
  }
  
  public Checkpoint checkRemoveElement(Reporter e) {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      ReportersListener listener = (ReportersListener)it.next();
      cps.add(listener.checkRemoveElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  public void elementAdded(Reporter e) {
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      ReportersListener listener = (ReportersListener)it.next();
      listener.elementAdded(e); 
    }
  }

  public void elementRemoved(Reporter e) {
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      ReportersListener listener = (ReportersListener)it.next();
      listener.elementRemoved(e); 
    }
  }
  
}
