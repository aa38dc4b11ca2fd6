/*
 * Maps role names to Role objects on top of MapBase, with typed wrappers around the inherited _map
 * and a set of RolesListener observers. put and remove change only the map and notify nobody. The
 * check methods ask every registered listener and merge the answers with Checkpoint.consolidate.
 * elementAdded and elementRemoved pass a finished change on to every listener. Callers decide when
 * to invoke each of these.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class Roles
extends MapBase
{
  public boolean containsKey(String name) { return _map.containsKey(name); }
  public boolean containsValue(Role v) { return _map.containsValue(v); }
  public Role get(String name) { return (Role)_map.get(name); }
  public Role put(String name, Role v) { return (Role)_map.put(name,v); }
  public Role remove(String name) { return (Role)_map.remove(name); }
  public void putAll(Roles t) { _map.putAll(t._map); }
  public Role[] toArray() { return (Role[])_map.values().toArray(new Role[_map.size()]); }
  public RolesKeysIterator keysIterator() { return new RolesKeysIterator(_map.keySet().iterator()); }
  public RolesValuesIterator valuesIterator() { return new RolesValuesIterator(_map.values().iterator()); }
  /**
   * Compares only the maps, ignoring listeners; a null argument gives false.
   */
  public boolean equals(Roles m) { return m != null && _map.equals(m._map); }

  /**
   * A HashSet, so a listener added twice is kept once and the notification order is unspecified.
   */
  private  Set _collectionListeners = new HashSet();

  public boolean addListener(RolesListener l)
  {
    return _collectionListeners.add(l);
  }

  public boolean removeListener(RolesListener l)
  {
    return _collectionListeners.remove(l);
  }

  /**
   * Collects one Checkpoint from each listener before merging, so every listener is consulted even
   * when an earlier one objects.
   */
  public Checkpoint checkAddElement(Role e)
  {
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext())
    {
      RolesListener listener = (RolesListener)it.next();
      cps.add(listener.checkAddElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  public Checkpoint checkRemoveElement(Role e)
  {
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext())
    {
      RolesListener listener = (RolesListener)it.next();
      cps.add(listener.checkRemoveElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  public void elementAdded(Role e)
  {
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext())
    {
      RolesListener listener = (RolesListener)it.next();
      listener.elementAdded(e);
    }
  }

  public void elementRemoved(Role e)
  {
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext())
    {
      RolesListener listener = (RolesListener)it.next();
      listener.elementRemoved(e);
    }
  }

}
