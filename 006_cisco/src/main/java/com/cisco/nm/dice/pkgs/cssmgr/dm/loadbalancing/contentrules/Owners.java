/*
 * Keeps the table of Owner objects keyed by owner name on top of the map inherited from MapBase,
 * casting each value on the way out so callers get Owner and String types. A separate set of
 * OwnersListener objects can be registered. The check methods poll every listener and fold their
 * answers into one Checkpoint, and the element methods broadcast a completed add or remove. The
 * map methods themselves never call the listeners, so whoever changes the table decides when to
 * run the checks and notifications.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class is responsible for hashtables of Owners.
 */

public final
class Owners extends MapBase

{

    public boolean containsKey(
            String name)

    {
        return _map.containsKey(name);
    }

    public boolean containsValue(
            Owner v)

    {
        return _map.containsValue(v);
    }

    public Owner get(
            String name)

    {
        return (Owner) _map.get(name);
    }

    public Owner put(
            String name,
            Owner v)

    {
        return (Owner) _map.put(name, v);
    }

    public Owner remove(
            String name)

    {
        return (Owner) _map.remove(name);
    }

    public void putAll(
            Owners t)

    {
        _map.putAll(t._map);
    }

    /**
     * The array is sized to the current entry count, so an empty table gives a zero-length array
     * rather than null; the order follows the map's iteration.
     */
    public Owner[] toArray()

    {
        return ((Owner[]) _map.values().toArray(new Owner[_map.size()]));
    }

    public OwnersKeysIterator keysIterator()

    {
        return new OwnersKeysIterator(_map.keySet().iterator());
    }

    public OwnersValuesIterator valuesIterator()

    {
        return new OwnersValuesIterator(_map.values().iterator());
    }

    /**
     * This overload takes an Owners, not an Object; a null argument gives false, otherwise the
     * result is that of comparing the two underlying maps.
     */
    public boolean equals(
            Owners m)

    {
        return (m != null) && _map.equals(m._map);
    }

    public Owners()

    {
    }

    private Set _collectionListeners;
    {
        // The instance initializer runs before the constructor body, giving each table its own
        // listener set; because it is a set, adding the same listener twice returns false.
        _collectionListeners = new HashSet();
    }

    public boolean addListener(
            OwnersListener l)

    {
        return _collectionListeners.add(l);
    }

    public boolean removeListener(
            OwnersListener l)

    {
        return _collectionListeners.remove(l);
    }

    public Checkpoint checkAddElement(
            Owner e)

    {
        // Every registered listener is asked, with no early stop when one refuses, and the
        // collected answers are merged by Checkpoint.consolidate.
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            OwnersListener listener = (OwnersListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(
            Owner e)

    {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            OwnersListener listener = (OwnersListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public void elementAdded(
            Owner e)

    {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            OwnersListener listener = (OwnersListener) it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(
            Owner e)

    {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            OwnersListener listener = (OwnersListener) it.next();
            listener.elementRemoved(e);
        }
    }

}
