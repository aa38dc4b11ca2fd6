/*
 * Name-keyed map of Extension objects with the same typed accessors and listener set as Eqls. Map
 * changes notify no one, so callers must call elementAdded or elementRemoved after changing the
 * contents. The check methods merge one Checkpoint per listener through Checkpoint.consolidate.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class Extensions extends MapBase
{

    public boolean containsKey( String name)
    {
        return _map.containsKey(name);
    }

    public boolean containsValue(Extension v)
    {
        return _map.containsValue(v);
    }

    public Extension get( String name)
    {
        return (Extension) _map.get(name);
    }

    public Extension put( String name,  Extension v)
    {
        return (Extension) _map.put(name, v);
    }

    public Extension remove( String name)
    {
        return (Extension) _map.remove(name);
    }

    public void putAll( Extensions t)
    {
        _map.putAll(t._map);
    }

    public Extension[] toArray()
    {
        return (Extension[]) _map.values().toArray(new Extension[_map.size()]);
    }

    public ExtensionsKeysIterator keysIterator()
    {
        return new ExtensionsKeysIterator(_map.keySet().iterator());
    }

    public ExtensionsValuesIterator valuesIterator()
    {
        return new ExtensionsValuesIterator(_map.values().iterator());
    }

    /**
     * An overload of equals, used only when the argument is statically an Extensions; it compares
     * the underlying maps entry by entry.
     */
    public boolean equals( Extensions m)
    {
        return ((m != null) && (_map.equals(m._map)));
    }


    // Collection listener stuff
    private Set _collectionListeners = new HashSet();

    /**
     * Registration goes through the HashSet, so a listener equal to one already present is not
     * added twice and the call returns false.
     */
    public boolean addListener (ExtensionsListener l) {
        return _collectionListeners.add(l);
    }
    public boolean removeListener (ExtensionsListener l) {
        return _collectionListeners.remove(l);
    }

    /**
     * Every listener is asked in set order with no early exit, and the merge is left to
     * Checkpoint.consolidate.
     */
    public Checkpoint checkAddElement (Extension e) {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
        final ExtensionsListener listener = (ExtensionsListener)it.next();
            cps.add(listener.checkAddElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement (Extension e) {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            final ExtensionsListener listener = (ExtensionsListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    /**
     * Notifications go out synchronously in unspecified HashSet order, so listeners must not rely
     * on being called before one another.
     */
    public void elementAdded (Extension e) {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            final ExtensionsListener listener = (ExtensionsListener)it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved (Extension e) {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            final ExtensionsListener listener = (ExtensionsListener)it.next();
            listener.elementRemoved(e);
        }
    }

}
