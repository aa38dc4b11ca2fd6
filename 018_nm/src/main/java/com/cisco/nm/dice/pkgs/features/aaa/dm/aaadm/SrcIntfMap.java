/*
 * Typed String-to-String wrapper over MapBase's _map (VRF name to interface, as GlobalSettings
 * uses it), plus a set of listeners. Accessors cast stored values to String, and the iterators
 * wrap the key and value iterators. The check methods ask every registered listener for a
 * Checkpoint and combine them with Checkpoint.consolidate, while elementAdded and elementRemoved
 * broadcast to all listeners. put and remove never call the listeners, so a caller that wants
 * notification must invoke these methods itself.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Source interface map
 */
public final class SrcIntfMap extends MapBase
{
    public boolean containsKey(String name)
    {
        return _map.containsKey(name);
    }

    public boolean containsValue(String v)
    {
        return _map.containsValue(v);
    }

    public String get(String name)
    {
        return (String)_map.get(name);
    }

    public String put(String name, String v)
    {
        return (String)_map.put(name, v);
    }

    public String remove(String name)
    {
        return (String)_map.remove(name);
    }

    public void putAll(SrcIntfMap t)
    {
        _map.putAll(t._map);
    }

    /**
     * Returns the values (interface names), not the keys, sized to the current map.
     */
    public String[] toArray()
    {
        return (String[])(_map.values().toArray(new String[_map.size()]));
    }



    public SrcIntfMapKeysIterator keysIterator()
    {
        return new SrcIntfMapKeysIterator(_map.keySet().iterator());
    }

    public SrcIntfMapValuesIterator valuesIterator()
    {
        return new SrcIntfMapValuesIterator(_map.values().iterator());
    }

    /**
     * Overloads rather than overrides Object.equals, so it runs only when the argument's static
     * type is SrcIntfMap. A null argument gives false.
     */
    public boolean equals(SrcIntfMap m)
    {
        return ((m != null) && (_map.equals(m._map)));
    }

    /**
     * A HashSet, so a listener added twice is stored once and the second add returns false.
     */
    private Set _collectionListeners = new HashSet();

    public boolean addListener(SrcIntfMapListener l)
    {
        return _collectionListeners.add(l);
    }

    public boolean removeListener(SrcIntfMapListener l)
    {
        return _collectionListeners.remove(l); 
    }

    /**
     * Collects one Checkpoint per listener. With no listeners, an empty Checkpoints collection is
     * consolidated.
     */
    public Checkpoint checkAddElement(String e) 
    {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            SrcIntfMapListener listener = (SrcIntfMapListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(String e) 
    {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            SrcIntfMapListener listener = (SrcIntfMapListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public void elementAdded(String e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            SrcIntfMapListener listener = (SrcIntfMapListener)it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(String e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            SrcIntfMapListener listener = (SrcIntfMapListener)it.next();
            listener.elementRemoved(e);
        }
    }

}
