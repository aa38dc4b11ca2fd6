/*
 * Keeps Rule objects in the inherited _map, keyed by boxed int rule numbers, and lets registered
 * RulesListener objects vet and observe additions and removals. The typed get, put, remove and
 * iterator methods touch only the map, and none of them calls a listener. Listener work runs only
 * through the four transaction methods, which the caller invokes separately from the map change
 * itself.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

public final class Rules extends com.cisco.nm.util.collections.MapBase 
{
    /**
     * The int is boxed because the map holds Integer keys; Integer equality is by value, so a
     * fresh box matches the stored key.
     */
    public boolean containsKey(int ruleNum) {
        return _map.containsKey(new Integer(ruleNum));
    }
    
    public boolean containsValue(Rule v) {
        return _map.containsValue(v);
    }
    
    public Rule get(int ruleNum) {
        return(Rule) _map.get(new Integer(ruleNum));
    }
    
    public Rule put(int ruleNum, Rule v) {
        return(Rule) _map.put(new Integer(ruleNum), v);
    }
    
    public Rule remove(int ruleNum) {
        return(Rule) _map.remove(new Integer(ruleNum));
    }
    
    /**
     * Copies the other map's entries only; listeners registered on t are not carried over.
     */
    public void putAll(Rules t) {
        _map.putAll(t._map);
    }
    
    /**
     * The array is sized to the map and filled in the map's value iteration order.
     */
    public Rule[] toArray(){
        return(Rule[]) _map.values().toArray(new Rule[_map.size()]);
    }
     
    public RulesKeysIterator keysIterator() {
        return new RulesKeysIterator(_map.keySet().iterator());
    }
    
    public RulesValuesIterator valuesIterator() {
        return new RulesValuesIterator(_map.values().iterator());
    }
    
    public boolean equals(Rules m) {
        return (m != null) && _map.equals(m._map);
    }
    
    
    //-- Collection listener methods
    
    private java.util.Set _collectionListeners = new java.util.HashSet();
    
    /**
     * Listeners sit in a HashSet, so adding one that is already present returns false and it is
     * still called once per event, in no set order.
     */
    public boolean addListener(RulesListener l) {
        return _collectionListeners.add(l);
    }
    
    public boolean removeListener(RulesListener l) {
        return _collectionListeners.remove(l);
    }
    
    //--  Transaction support methods
    
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(Rule e) { 
        // Asks each listener for a Checkpoint and hands all of them to Checkpoint.consolidate for
        // the single result; with no listeners, the set passed is empty.
        com.cisco.nm.util.collections.Checkpoints cps = new com.cisco.nm.util.collections.Checkpoints();
        for (java.util.Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            RulesListener listener = (RulesListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }
    
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(Rule e) { 
        com.cisco.nm.util.collections.Checkpoints cps = new com.cisco.nm.util.collections.Checkpoints();
        for (java.util.Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            RulesListener listener = (RulesListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    } 
    
    public void elementAdded(Rule e) {
        // Notifies every registered listener in turn; an exception from one stops the loop before
        // the rest are reached.
        for (java.util.Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            RulesListener listener = (RulesListener) it.next();
            listener.elementAdded(e);
        }
    }
    
    public void elementRemoved(Rule e) { 
        for (java.util.Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            RulesListener listener = (RulesListener) it.next();
            listener.elementRemoved(e);
        }
    } 
}
