/*
 * Keeps VLANs keyed by name in the inherited map and keeps a separate set of listeners. The map
 * methods put, remove and putAll never call the listeners. To let listeners veto a change, a
 * caller must call checkAddElement or checkRemoveElement itself. To report a change, it must call
 * elementAdded or elementRemoved itself.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class Vlans extends MapBase
{
    public boolean containsKey(String name)
    {
        return _map.containsKey(name);
    }

    public boolean containsValue(Vlan v)
    {
        return _map.containsValue(v);
    }

    public Vlan get(String name)
    {
        return (Vlan) _map.get(name);
    }

    public Vlan put(String name, Vlan v)
    {
        return (Vlan) _map.put(name,v);
    }

    public Vlan remove(String name)
    {
        return (Vlan) _map.remove(name);
    }

    public void putAll(Vlans t)
    {
        _map.putAll(t._map);
    }

    /**
     * The array is sized to the map, so an empty map gives a zero-length array, never null.
     */
    public Vlan[] toArray()
    {
        return (Vlan[]) _map.values().toArray(new Vlan[_map.size()]);
    }

    public VlansKeysIterator keysIterator()
    {
        return new VlansKeysIterator(_map.keySet().iterator());
    }

    public VlansValuesIterator valuesIterator()
    {
        return new VlansValuesIterator(_map.values().iterator());
    }

    /**
     * Returns false for a null argument; otherwise the two maps are compared entry by entry.
     */
    public boolean equals(Vlans m)
    {
        return (m != null) && _map.equals(m._map);
    }

    /**
     * Because this is a HashSet, a listener added twice is held once, and the call order across
     * listeners is not fixed.
     */
    private Set _collectionListeners = new HashSet();

    public boolean addListener(VlansListener l)
    {
        return _collectionListeners.add(l);
    }

    public boolean removeListener(VlansListener l)
    {
        return _collectionListeners.remove(l);
    }

    /**
     * Asks every listener in turn and merges the answers into one Checkpoint with consolidate.
     */
    public Checkpoint checkAddElement(Vlan e)
    {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            VlansListener listener = (VlansListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(Vlan e)
    {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            VlansListener listener = (VlansListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    /**
     * Only notifies the listeners; the map itself is left unchanged.
     */
    public void elementAdded(Vlan e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            VlansListener listener = (VlansListener) it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(Vlan e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            VlansListener listener = (VlansListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
