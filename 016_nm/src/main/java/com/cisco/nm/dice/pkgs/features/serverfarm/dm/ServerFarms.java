/*
 * Name-keyed map of ServerFarm objects over MapBase's _map, with typed accessors and typed key and
 * value iterators. It also keeps a listener registry. The check methods ask every registered
 * listener about a pending add or remove and fold their Checkpoints into one with
 * Checkpoint.consolidate. The element methods only notify listeners after the fact. put and remove
 * do not call any of these hooks, so callers drive them around their own changes.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ServerFarms extends MapBase
{
  public boolean containsKey(String name) { return _map.containsKey(name);}
  public boolean containsValue(ServerFarm v) { return _map.containsValue(v);}
  public ServerFarm get(String name) { return (ServerFarm)_map.get(name);}
  public ServerFarm put(String name, ServerFarm v) { return (ServerFarm)_map.put(name, v);}
  public ServerFarm remove(String name) { return (ServerFarm)_map.remove(name); }
  public void putAll(ServerFarms t) { _map.putAll(t._map);}
  /**
   * The typed array is sized to the map, and its order follows the map's values order.
   */
  public ServerFarm[] toArray()
  { return (ServerFarm[])_map.values().toArray(new ServerFarm[_map.size()]); }
  public ServerFarmsKeysIterator keysIterator()
  { return new ServerFarmsKeysIterator(_map.keySet().iterator());}
  public ServerFarmsValuesIterator valuesIterator()
  { return new ServerFarmsValuesIterator(_map.values().iterator());}
  /**
   * Compares only the underlying maps, so listeners play no part, and a null argument yields
   * false.
   */
  public boolean equals(ServerFarms m) { return m != null && _map.equals(m._map); }
  /**
   * Because this is a HashSet, adding a listener twice keeps one copy and returns false, and the
   * order in which listeners are called is unspecified.
   */
  private Set _collectionListeners = new HashSet();
  public boolean addListener(ServerFarmsListener l) { return _collectionListeners.add(l); }
  public boolean removeListener(ServerFarmsListener l) { return _collectionListeners.remove(l); }
  /**
   * Each listener's answer is collected before consolidating, so one listener's result does not
   * stop the others from being asked.
   */
  public Checkpoint checkAddElement(ServerFarm e)
  {
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext()) {  ServerFarmsListener listener = (ServerFarmsListener)it.next(); cps.add(listener.checkAddElement(e)); }
    return Checkpoint.consolidate(cps);
  }
  public Checkpoint checkRemoveElement(ServerFarm e)
  {
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext()) {  ServerFarmsListener listener = (ServerFarmsListener)it.next(); cps.add(listener.checkRemoveElement(e)); }
    return Checkpoint.consolidate(cps);
  }
  /**
   * Notifies every listener with no way to veto, so it belongs after the element is already in the
   * map.
   */
  public void elementAdded(ServerFarm e)
  {
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext()) { ServerFarmsListener listener = (ServerFarmsListener)it.next(); listener.elementAdded(e); }
  }
  public void elementRemoved(ServerFarm e)
  {
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext()) { ServerFarmsListener listener = (ServerFarmsListener)it.next(); listener.elementRemoved(e); }
  }
}
