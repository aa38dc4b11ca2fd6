/*
 * Gives typed access to the name-to-ProxyService map inherited from MapBase and keeps a set of
 * listeners. The check methods ask every listener for a Checkpoint and merge the answers into one,
 * while the element methods tell each listener about a completed add or remove. put and remove
 * call no listeners themselves, so a caller wanting vetting and notification must call
 * checkAddElement or checkRemoveElement, then mutate, then call elementAdded or elementRemoved.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ProxyServices
  extends MapBase
{
  public boolean containsKey(String name)
  {
    return _map.containsKey(name);
  }
  
  public boolean containsValue(ProxyService v)
  {
    return _map.containsValue(v);
  }
  
  public ProxyService get(String name)
  {
    return (ProxyService)_map.get(name);
  }
  
  public ProxyService put(String name, ProxyService v)
  {
    return (ProxyService)_map.put(name, v);
  }
  
  public ProxyService remove(String name)
  {
    return (ProxyService)_map.remove(name);
  }
  
  public void putAll(ProxyServices t)
  {
    _map.putAll(t._map);
  }
  
  public ProxyService[] toArray()
  {
    // The returned array is sized to the map, so an empty map gives a zero-length array.
    return (ProxyService[])_map.values().toArray(new ProxyService[_map.size()]);
  }
  
  public ProxyServicesKeysIterator keysIterator()
  {
    return new ProxyServicesKeysIterator(_map.keySet().iterator());
  }
  
  public ProxyServicesValuesIterator valuesIterator()
  {
    return new ProxyServicesValuesIterator(_map.values().iterator());
  }
  
  /**
   * An overload taking ProxyServices: null gives false, otherwise the two maps are compared entry
   * by entry.
   */
  public boolean equals(ProxyServices m)
  {
    return (m != null) && (_map.equals(m._map));
  }
  
  /**
   * A set, so adding the same listener twice returns false and it is still called once; the order
   * of calls between listeners is not fixed.
   */
  private Set _collectionListeners = new HashSet();
  
  public boolean addListener(ProxyServicesListener l)
  {
    return _collectionListeners.add(l);
  }
  
  public boolean removeListener(ProxyServicesListener l)
  {
    return _collectionListeners.remove(l);
  }
  
  public Checkpoint checkAddElement(ProxyService e)
  {
    // One checkpoint per listener is gathered and merged by Checkpoint.consolidate; with no
    // listeners the merge runs on an empty list.
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext())
    {
      ProxyServicesListener listener = (ProxyServicesListener)it.next();
      cps.add(listener.checkAddElement(e));
    }
    return Checkpoint.consolidate(cps);
  }
  
  public Checkpoint checkRemoveElement(ProxyService e)
  {
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext())
    {
      ProxyServicesListener listener = (ProxyServicesListener)it.next();
      cps.add(listener.checkRemoveElement(e));
    }
    return Checkpoint.consolidate(cps);
  }
  
  public void elementAdded(ProxyService e)
  {
    // Every listener is told, with no checkpoint consulted here.
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext())
    {
      ProxyServicesListener listener = (ProxyServicesListener)it.next();
      listener.elementAdded(e);
    }
  }
  
  public void elementRemoved(ProxyService e)
  {
    Iterator it = _collectionListeners.iterator();
    while (it.hasNext())
    {
      ProxyServicesListener listener = (ProxyServicesListener)it.next();
      listener.elementRemoved(e);
    }
  }
}
