/*
 * Typed map from name to SourceGroup on top of MapBase's _map, plus a set of SourceGroupsListener
 * objects. put and remove do not call the listeners; callers invoke checkAddElement or
 * checkRemoveElement, which gather one Checkpoint per listener and merge them with
 * Checkpoint.consolidate, and elementAdded or elementRemoved, which notify every listener.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class  SourceGroups 
extends MapBase
{

    public boolean containsKey(String name)
    { return _map.containsKey(name); }
    public boolean containsValue(SourceGroup v)
    { return _map.containsValue(v); }

    public SourceGroup get(String name) { return (SourceGroup) _map.get(name); }
    public SourceGroup put(String name, SourceGroup v)
    { return (SourceGroup) _map.put(name,v); }
    public SourceGroup remove(String name) { return (SourceGroup) _map.remove(name); }
    public void putAll(SourceGroups t) { _map.putAll(t._map); }

    public SourceGroup[] toArray()
    { 
        return (SourceGroup[])
            _map.values().toArray(new SourceGroup[_map.size()]);
    }

    public SourceGroupsKeysIterator keysIterator() { return new SourceGroupsKeysIterator(_map.keySet().iterator()); }
    public SourceGroupsValuesIterator valuesIterator() { return new SourceGroupsValuesIterator(_map.values().iterator()); }

    /**
     * Takes SourceGroups, so this overload is chosen only when the argument's static type is
     * SourceGroups; other argument types use the inherited equals(Object).
     */
    public boolean equals(SourceGroups m) { return m != null && _map.equals(m._map); }

    /**
     * A HashSet, so a listener added twice is kept once (addListener then returns false) and
     * calling order is not defined.
     */
    private Set _collectionListeners = new HashSet();

    public boolean addListener(SourceGroupsListener l) { return _collectionListeners.add(l); }
    public boolean removeListener(SourceGroupsListener l) { return _collectionListeners.remove(l); }

    public Checkpoint checkAddElement(SourceGroup e)
    {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
        {
            SourceGroupsListener listener = (SourceGroupsListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        // Each listener adds one entry, possibly null from a shim with no listener; with no
        // listeners an empty list is consolidated.
        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(SourceGroup e)
    {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
        {
            SourceGroupsListener listener = (SourceGroupsListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }

    public void elementAdded(SourceGroup e)
    {
        // No guard around the calls, so an exception from one listener stops the rest, and adding
        // or removing listeners inside a callback makes the HashSet iterator fail.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
        {
            SourceGroupsListener listener = (SourceGroupsListener) it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(SourceGroup e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
        {
            SourceGroupsListener listener = (SourceGroupsListener) it.next();
            listener.elementRemoved(e);
        }
    }

}
