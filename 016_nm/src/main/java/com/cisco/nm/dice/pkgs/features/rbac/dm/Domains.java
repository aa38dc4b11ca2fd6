package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Typed wrapper over MapBase's _map keyed by domain name, with listeners. put and remove do not
 * run the listener checks or notifications. Callers invoke those themselves around the change.
 */
public final class Domains extends MapBase
{
    /* 'Main' methods */
    public boolean containsKey(String key)
        { return _map.containsKey(key);   }
    public boolean containsValue(Domain value)
        { return _map.containsValue(value); }
    public Domain get(String key)
        { return (Domain)_map.get(key);       }
    public Domain put(String key, Domain value)
        { return (Domain)_map.put(key, value);}
    public Domain remove(String key)
        { return (Domain)_map.remove(key);    }
    public void putAll(Domains t)
        { _map.putAll(t._map);                  }
    /* 'toArray()' methods */
    public Domain[] toArray()
    {
        // Presized to the map, so the array holds exactly its values in map order.
        return (Domain[])_map.values().toArray(new Domain[_map.size()]);
    }

    /* 'Iterators' methods */
    public DomainsKeysIterator keysIterator()
        { return new DomainsKeysIterator(_map.keySet().iterator()); }
    public DomainsValuesIterator valuesIterator()
        { return new DomainsValuesIterator(_map.values().iterator()); }
    /* 'Equals' methods */
    public boolean equals(Domains m)
        { return (m != null && _map.equals(m._map)); }
    /* Listeners */
    /**
     * Add a DomainsListener to this Domains.
     * Adding a listener twice has no effect.
     * @param l The listener to add.
     * @return Whether this object has changed.
     */
    public boolean addListener(DomainsListener l)
    {
        // Set semantics: a duplicate listener returns false. Call order follows the hash set, not
        // registration.
        return _collectionListeners.add(l);
    }


    /**
     * Remove a DomainsListener from this Domains.
     * @param l The listener to remove.
     * @return Whether the listener was removed from this collection.
     */
    public boolean removeListener(DomainsListener l)
    {
        return _collectionListeners.remove(l);
    }


    /**
     * Check with the listeners before adding an element.
     */
    public Checkpoint checkAddElement(Domain e)
    {
        // All listeners are polled, even after a refusal. consolidate merges their answers.
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            DomainsListener listener = (DomainsListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }


    /**
     * Check with the listeners before removing an element.
     */
    public Checkpoint checkRemoveElement(Domain e)
    {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            DomainsListener listener = (DomainsListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);

    }


    /**
     * Signal the listeners that an element was added.
     */
    public void elementAdded(Domain e)
    {
        // A listener that throws stops notification of the listeners after it.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            DomainsListener listener = (DomainsListener)it.next();
            listener.elementAdded(e);
        }
    }


    /**
     * Signal the listeners that an element was removed.
     */
    public void elementRemoved(Domain e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            DomainsListener listener = (DomainsListener)it.next();
            listener.elementRemoved(e);
        }
    }


    private Set _collectionListeners = new HashSet();
}
