package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 *  URQL entries
 */
public final class Entries extends MapBase {
    /**
     * Keys are entry indexes and values are Entry objects; the typed methods below only cast
     * around the untyped _map.
     */
    public boolean containsKey(Integer key) { return _map.containsKey(key); }
    public boolean containsValue(Entry value) { return _map.containsValue(value); }
    public Entry get(Integer key) { return (Entry)_map.get(key); }
    public Entry put(Integer key, Entry value) { return (Entry)_map.put(key, value); }
    public Entry remove(Integer key) { return (Entry)_map.remove(key); }
    public void putAll(Entries t) { _map.putAll(t._map); }
    public Entry[] toArray() { return (Entry[])_map.values().toArray(new Entry[_map.size()]); }
    public EntriesKeysIterator keysIterator() { return new EntriesKeysIterator(_map.keySet().iterator()); }
    public EntriesValuesIterator valuesIterator() { return new EntriesValuesIterator(_map.values().iterator()); }
    /**
     * An overload taking Entries, so it is chosen only when the argument's static type is Entries.
     */
    public boolean equals(Entries m) { return (m != null) && _map.equals(m._map); }

    /**
     * A HashSet, so adding the same listener twice has no effect and notification order is
     * unspecified.
     */
    private Set _collectionListeners = new HashSet();        

    /**
     * Returns false when the listener is already registered.
     */
    public boolean addListener(EntriesListener l) {
        return _collectionListeners.add(l);
    }
    public boolean removeListener(EntriesListener l) {
        return _collectionListeners.remove(l);
    }

    /**
       An element wants to be added to collection.
       This collection asks it's owners if it is 
       OK to add the element to the collection.
    */
    public Checkpoint checkAddElement(Entry e) {
        Checkpoints cps = new Checkpoints(); 
        // Every listener is asked, even after one has refused, so the consolidated checkpoint
        // reflects all of them.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            EntriesListener listener = (EntriesListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
    
        return Checkpoint.consolidate(cps);
    }

    /**         
       An element wants to be removed to collection.
       This collection asks it's owners if it is 
       OK to remove the element from the collection.
    */
    public Checkpoint checkRemoveElement(Entry e) {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            EntriesListener listener = (EntriesListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        
        return Checkpoint.consolidate(cps);         
    }   

    /**
       Element added.
       Notify elements that the given map element has been added.
     */
    public void  elementAdded(Entry e) {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            EntriesListener listener = (EntriesListener)it.next();
            listener.elementAdded(e);
        }
    }

    /**
       Element removed.
       Notifies elements that the given map element has been removed.
     */
    public void elementRemoved(Entry e){
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            EntriesListener listener = (EntriesListener)it.next();
            listener.elementRemoved(e);
        }
        
    } 
}
