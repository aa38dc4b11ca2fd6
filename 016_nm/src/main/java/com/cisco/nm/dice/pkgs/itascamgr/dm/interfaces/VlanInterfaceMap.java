/*
 * Typed map from String keys to VlanInterface values, built on MapBase's backing _map, with a set
 * of listeners. put and remove change only the map. Listeners hear about changes only when a
 * caller invokes checkAddElement, checkRemoveElement, elementAdded or elementRemoved. The check
 * methods collect every listener's Checkpoint and merge them with Checkpoint.consolidate.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VlanInterfaceMap
   extends MapBase
{
   public boolean containsKey(String key)
   {
      return _map.containsKey(key);
   }
   
   public boolean containsValue(VlanInterface value)
   {
      return _map.containsValue(value);
   }
   
   public VlanInterface get(String key)
   {
      return (VlanInterface) _map.get(key);
   }
   
   public VlanInterface put(String key, VlanInterface value)
   {
      return (VlanInterface) _map.put(key, value);
   }
   
   public VlanInterface remove(String key)
   {
      return (VlanInterface) _map.remove(key);
   }
   
   public void putAll(VlanInterfaceMap t)
   {
      _map.putAll(t._map);
   }
   
   /**
    * Copies the values into an array sized to the current map size. Element order follows the
    * backing map's values view.
    */
   public VlanInterface[] toArray()
   {
      return (VlanInterface[])
            _map.values().toArray(new VlanInterface[_map.size()]);
   }
   
   public VlanInterfaceMapKeysIterator keysIterator()
   {
      return new VlanInterfaceMapKeysIterator(_map.keySet().iterator());
   }
   
   public VlanInterfaceMapValuesIterator valuesIterator()
   {
      return new VlanInterfaceMapValuesIterator(_map.values().iterator());
   }
   
   /**
    * This overloads equals with a VlanInterfaceMap parameter rather than overriding Object.equals,
    * so it runs only when the argument's static type is this class. It is false for null and
    * otherwise compares the backing maps.
    */
   public boolean equals(VlanInterfaceMap m)
   {
      return m != null &&
             _map.equals(m._map);
   }

   // Collection listener interface implementation

   private Set _collectionListeners = new HashSet();

   public boolean addListener(VlanInterfaceMapListener l)
   {
      return _collectionListeners.add(l);
   }
   
   public boolean removeListener(VlanInterfaceMapListener l)
   {
      return _collectionListeners.remove(l);
   }
   
   /**
    * Asks every listener whether e may be added and merges their answers into one Checkpoint
    * through Checkpoint.consolidate.
    */
   public Checkpoint checkAddElement(VlanInterface e)
   {
      Checkpoints cps = new Checkpoints();
      for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
      {
         VlanInterfaceMapListener listener =
              (VlanInterfaceMapListener) it.next();
         cps.add(listener.checkAddElement(e));
      }
      return Checkpoint.consolidate(cps);
   }
   
   public Checkpoint checkRemoveElement(VlanInterface e)
   {
      Checkpoints cps = new Checkpoints();
      for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
      {
         VlanInterfaceMapListener listener =
              (VlanInterfaceMapListener) it.next();
         cps.add(listener.checkRemoveElement(e));
      }
      return Checkpoint.consolidate(cps);
   }
   
   /**
    * Notifies every listener after an addition. It does not consult the check methods, so callers
    * run those first if they need permission.
    */
   public void elementAdded(VlanInterface e)
   {
      for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
      {
         VlanInterfaceMapListener listener =
              (VlanInterfaceMapListener) it.next();
         listener.elementAdded(e);
      }
   }
   
   public void elementRemoved(VlanInterface e)
   {
      for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
      {
         VlanInterfaceMapListener listener =
              (VlanInterfaceMapListener) it.next();
         listener.elementRemoved(e);
      }
   }
}
