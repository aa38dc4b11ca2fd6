/*
 * Wraps the inherited _map as a map from name to Interface, casting values on the way out, and
 * keeps a separate set of InterfacesMapListener objects. put and remove change only the map; the
 * check and element methods fan out to every registered listener and are left for whoever changes
 * the map to call. Check calls collect one Checkpoint per listener and reduce them with
 * Checkpoint.consolidate, while notifications simply call each listener in the set's unspecified
 * order.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Map from String to Interface.
 */
public final class InterfacesMap extends MapBase
  {
  
  public boolean containsKey(String name)
    {
    return _map.containsKey(name);
    }
  
  public boolean containsValue(Interface v)
    {
    return _map.containsValue(v);
    }
  
  public Interface get(String name)
    {
    return (Interface) _map.get(name);
    }
  
  public Interface put(String name, Interface v)
     {
     return (Interface) _map.put(name, v);
     }
  
  public Interface remove(String name)
    {
    return (Interface) _map.remove(name);
    }
  
  public void putAll(InterfacesMap t)
    {
    _map.putAll(t._map);
    }
  
  public Interface[] toArray()
    {
    // The array is sized to the current count, so the one passed in is filled and returned.
    return (Interface[]) _map.values().toArray(new Interface[_map.size()]);
    }
  
  public InterfacesMapKeysIterator keysIterator()
    {
    return new InterfacesMapKeysIterator(_map.keySet().iterator());
    }
  
  public InterfacesMapValuesIterator valuesIterator()
    {
    return new InterfacesMapValuesIterator(_map.values().iterator());
    }
  
  public boolean equals(InterfacesMap m)
    {
    // A null argument yields false rather than an exception.
    return (m != null) && (_map.equals(m._map));
    }
  
  /**
   * A HashSet, so registering the same listener twice keeps one entry and the second add returns
   * false; iteration order is not fixed.
   */
  private Set _collectionListeners = new HashSet();
  
  public boolean addListener(InterfacesMapListener l)
    {
    return _collectionListeners.add(l);
    }
  
  public boolean removeListener(InterfacesMapListener l)
    {
    return _collectionListeners.remove(l);
    }

  public Checkpoint checkAddElement(Interface e)
    {
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
    while(it.hasNext())
      {
      InterfacesMapListener listener = (InterfacesMapListener) it.next();
      cps.add(listener.checkAddElement(e));
      }
    // Reduces every listener's answer into one result; with no listeners the collection passed in
    // is empty.
    return Checkpoint.consolidate(cps);
    }
  
  public Checkpoint checkRemoveElement(Interface e)
    {
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
    while(it.hasNext())
      {
      InterfacesMapListener listener = (InterfacesMapListener) it.next();
      cps.add(listener.checkRemoveElement(e));
      }
    return Checkpoint.consolidate(cps);
    }
  
  public void elementAdded(Interface e)
    {
    Iterator it = _collectionListeners.iterator();
    while(it.hasNext())
      {
      InterfacesMapListener listener = (InterfacesMapListener) it.next();
      listener.elementAdded(e);
      }
    }
  
  public void elementRemoved(Interface e)
    {
    Iterator it = _collectionListeners.iterator();
    while(it.hasNext())
      {
      InterfacesMapListener listener = (InterfacesMapListener) it.next();
      listener.elementRemoved(e);
      }
    }
  }
