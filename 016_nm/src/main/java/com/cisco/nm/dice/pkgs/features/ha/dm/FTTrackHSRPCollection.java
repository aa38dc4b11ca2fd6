package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Map from process name to FTTrackHSRP, plus listeners. The map methods never call the listeners,
 * so callers must call checkAddElement, elementAdded and the like themselves.
 */
public final class FTTrackHSRPCollection extends MapBase {

    /**
     * Returns true if this map contains the given String
     */
    public boolean containsKey (String processid) {
        return _map.containsKey(processid);
    }
 
    /**
     * Returns true if this map contains the given FTTrackHSRP
     */
    public boolean containsValue (FTTrackHSRP v) {
        return _map.containsValue(v);
    }
 
    /**
     * Get the FTTrackHSRP for the given String 
     * @return A <code>FTTrackHSRP</code> or null if there is none
     */
    public FTTrackHSRP get (String processid) {
        return (FTTrackHSRP) _map.get(processid);
    }
 
    /**
     * Put a String and FTTrackHSRP into this map
     */
    public FTTrackHSRP put (String processid, FTTrackHSRP v) {
        // Returns the value previously held for the key, or null. Replacing an entry notifies no
        // listener.
        return (FTTrackHSRP) _map.put(processid, v);
    }
 
    /**
     * Remove an String and its FTTrackHSRP 
     */
    public FTTrackHSRP remove (String processid) {
        return (FTTrackHSRP) _map.remove(processid);
    }
  
    /**
     * Puts all of the mappings from the given FTTrackHSRPCollection into this one
     */
    public void putAll (FTTrackHSRPCollection t) {
        // Entries in t overwrite ours when keys match. No listener is notified.
        _map.putAll(t._map);
    }
 
    /**
     * Return an array of the FTTrackHSRPs
     */
    public FTTrackHSRP[] toArray () {
        final FTTrackHSRP[] array = new FTTrackHSRP[_map.size()];
        // A presized typed array is filled and returned, which gives the cast its runtime type.
        return (FTTrackHSRP[]) _map.values().toArray(array);
    }
 
    /**
     * Return an iterator over String 
     */
    public FTTrackHSRPCollectionKeysIterator keysIterator () {
        return new FTTrackHSRPCollectionKeysIterator
           (_map.keySet().iterator());
    }
 
    /**
     * Return an iterator over FTTrackHSRPs
     */
    public FTTrackHSRPCollectionValuesIterator valuesIterator () {
        return new FTTrackHSRPCollectionValuesIterator
           (_map.values().iterator());
    }
 
    /**
     * Perform an equality comparison with another FTTrackHSRPCollection
     */
    public boolean equals (FTTrackHSRPCollection m) {
        // This is an overload, not an override of Object.equals, so it is used only when the
        // argument's static type is this class. Values are compared with FTTrackHSRP.equals.
        return m != null && _map.equals(m._map);
    }

    /**
     * A HashSet ignores a second add of the same listener, and add then returns false.
     * Notification order is unspecified.
     */
    private Set _collectionListeners = new HashSet();
    
    /**
     * Add a collection listener to this collection 
     */
    public boolean addListener (FTTrackHSRPCollectionListener l) {
        return _collectionListeners.add(l);
    }
    
    /**
     * Remove a collection listener 
     */
    public boolean removeListener (FTTrackHSRPCollectionListener l) {
        return _collectionListeners.remove(l);
    }

    /**
     * Ask all collection listeners about an add and consolidate their Checkpoints.
     */
    public Checkpoint checkAddElement (FTTrackHSRP e) {
        // One Checkpoint is collected from each listener and merged into a single result.
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            FTTrackHSRPCollectionListener listener =
               (FTTrackHSRPCollectionListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    /**
     * Ask all collection listeners about a remove and consolidate their Checkpoints.
     */
    public Checkpoint checkRemoveElement (FTTrackHSRP e) {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            FTTrackHSRPCollectionListener listener =
               (FTTrackHSRPCollectionListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    /**
     * Notify all collection listeners that an element has been added.
     */
    public void elementAdded (FTTrackHSRP e) {
        // A listener that adds or removes listeners during this loop makes the HashSet iterator
        // throw ConcurrentModificationException.
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            FTTrackHSRPCollectionListener listener =
               (FTTrackHSRPCollectionListener) it.next();
            listener.elementAdded(e);
        }
    }

    /**
     * Notify all collection listeners that an element has been removed.
     */
    public void elementRemoved (FTTrackHSRP e) {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            FTTrackHSRPCollectionListener listener =
               (FTTrackHSRPCollectionListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
