/*
 * Typed map of physical interfaces keyed by interface name, layered on an untyped map held by the
 * base class, plus a registry of listeners that can vet and observe additions and removals. The
 * put and remove methods only touch the map, and the check and notification methods are separate.
 * If listeners are to take part, callers run checkAddElement or checkRemoveElement before changing
 * the map and elementAdded or elementRemoved after it.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm;

import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

public final class PhysicalInterfaceCollection extends MapBase
{
    public boolean containsKey(String interfacename)
    {   return _map.containsKey(interfacename); }

    public boolean containsValue(PhysicalInterface v)
    {   return _map.containsValue(v);           }

    public PhysicalInterface get(String interfacename)
    {   return (PhysicalInterface)_map.get(interfacename);                 }

    public PhysicalInterface put(String interfacename, PhysicalInterface v)
    {   return (PhysicalInterface)_map.put(interfacename, v);          }

    public PhysicalInterface remove(String interfacename)
    {   return (PhysicalInterface)_map.remove(interfacename);                }

    public void putAll(PhysicalInterfaceCollection t)
    {   _map.putAll(t._map);                                       }

    /**
     * The array is sized to the map and filled in the map's value iteration order; an empty map
     * gives a zero-length array.
     */
    public PhysicalInterface[] toArray()
    {
        return (PhysicalInterface[])
               _map.values().toArray(new PhysicalInterface[_map.size()]);
    }

    public PhysicalInterfaceCollectionKeysIterator keysIterator()
    {
        return new PhysicalInterfaceCollectionKeysIterator(_map.keySet().iterator());
    }

    public PhysicalInterfaceCollectionValuesIterator valuesIterator()
    {
        return new PhysicalInterfaceCollectionValuesIterator(_map.values().iterator());
    }

    /**
     * A null argument gives false; otherwise the result is delegated to the underlying map's
     * equals.
     */
    public boolean equals(PhysicalInterfaceCollection m)
    {   return (m != null) && _map.equals(m._map);               }

    // Collection listeners
    private java.util.Set _collectionListeners =
    new java.util.HashSet();

    /**
     * Listeners live in a HashSet, so adding the same listener twice returns false and keeps one
     * entry, and the order in which listeners are visited is unspecified.
     */
    public boolean addListener(PhysicalInterfaceCollectionListener l)
    {   return _collectionListeners.add(l);                    }

    public boolean removeListener(PhysicalInterfaceCollectionListener l)
    {   return _collectionListeners.remove(l);                 }

    // Collection checking methods
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(PhysicalInterface e)
    {
        // Each listener's verdict is collected and then merged into one Checkpoint by
        // Checkpoint.consolidate; with no listeners, consolidate receives an empty Checkpoints.
        Checkpoints cps = new Checkpoints();

        java.util.Iterator it = _collectionListeners.iterator();
        while(it.hasNext())
        {
            PhysicalInterfaceCollectionListener listener =
            (PhysicalInterfaceCollectionListener)it.next();
            cps.add(listener.checkAddElement(e));
        }

        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }

    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(PhysicalInterface e)
    {
        Checkpoints cps = new Checkpoints();

        java.util.Iterator it = _collectionListeners.iterator();
        while(it.hasNext())
        {
            PhysicalInterfaceCollectionListener listener =
            (PhysicalInterfaceCollectionListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }

        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }

    // Collection notification methods
    public void elementAdded(PhysicalInterface e)
    {
        // Listeners are called one after another, so an exception from one stops the remaining
        // listeners from being notified.
        java.util.Iterator it = _collectionListeners.iterator();
        while(it.hasNext())
        {
            PhysicalInterfaceCollectionListener listener =
            (PhysicalInterfaceCollectionListener)it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(PhysicalInterface e)
    {
        java.util.Iterator it = _collectionListeners.iterator();
        while(it.hasNext())
        {
            PhysicalInterfaceCollectionListener listener =
            (PhysicalInterfaceCollectionListener)it.next();
            listener.elementRemoved(e);
        }
    }

}
