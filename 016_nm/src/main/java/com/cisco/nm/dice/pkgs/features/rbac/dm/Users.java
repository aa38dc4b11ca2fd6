/*
 * Keeps User objects in the inherited _map, keyed by String names, and lets registered
 * UsersListener objects vet and observe additions and removals. The typed map methods and
 * iterators touch only the map and never call a listener. Checking and notifying happen only
 * through the four transaction methods, which the caller invokes separately from the map change.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

public final class Users extends com.cisco.nm.util.collections.MapBase 
{
    /**
     * Keys are whatever names were passed to put; nothing ties a key to the stored user's own
     * _userName.
     */
    public boolean containsKey(String name) {
        return _map.containsKey(name);
    }
    
    public boolean containsValue(User v) {
        return _map.containsValue(v);
    }
    
    public User get(String name) {
        return(User) _map.get(name);
    }
    
    public User put(String name, User v) {
        return(User) _map.put(name, v);
    }
    
    public User remove(String name) {
        return(User) _map.remove(name);
    }
    
    /**
     * Copies the other map's entries only; its listeners are not carried over.
     */
    public void putAll(Users t) {
        _map.putAll(t._map);
    }
    
    /**
     * The array is sized to the map and filled in the map's value iteration order.
     */
    public User[] toArray(){
        return(User[]) _map.values().toArray(new User[_map.size()]);
    }
    
    public UsersKeysIterator keysIterator() {
        return new UsersKeysIterator(_map.keySet().iterator());
    }
    
    public UsersValuesIterator valuesIterator() {
        return new UsersValuesIterator(_map.values().iterator());
    }
    
    public boolean equals(Users m) {
        return (m != null) && _map.equals(m._map);
    }
    
    
    //-- Collection listener methods
    
    private java.util.Set _collectionListeners = new java.util.HashSet();
    
    /**
     * Listeners sit in a HashSet, so adding one that is already present returns false and it is
     * still called once per event, in no set order.
     */
    public boolean addListener(UsersListener l) {
        return _collectionListeners.add(l);
    }
    
    public boolean removeListener(UsersListener l) {
        return _collectionListeners.remove(l);
    }
    
    //--  Transaction support methods
    
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(User e) { 
        // Collects one Checkpoint from each listener and returns whatever Checkpoint.consolidate
        // makes of them; with no listeners, the set passed is empty.
        com.cisco.nm.util.collections.Checkpoints cps = new com.cisco.nm.util.collections.Checkpoints();
        for (java.util.Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            UsersListener listener = (UsersListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }
    
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(User e) { 
        com.cisco.nm.util.collections.Checkpoints cps = new com.cisco.nm.util.collections.Checkpoints();
        for (java.util.Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            UsersListener listener = (UsersListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    } 
    
    public void elementAdded(User e) {
        // Notifies every registered listener in turn; an exception from one stops the loop before
        // the rest are reached.
        for (java.util.Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            UsersListener listener = (UsersListener) it.next();
            listener.elementAdded(e);
        }
    }
    
    public void elementRemoved(User e) { 
        for (java.util.Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            UsersListener listener = (UsersListener) it.next();
            listener.elementRemoved(e);
        }
    } 
}
