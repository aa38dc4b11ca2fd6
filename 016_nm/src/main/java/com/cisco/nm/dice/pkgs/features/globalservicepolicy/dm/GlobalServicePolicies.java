/*
 * Typed map from policy name to GlobalServicePolicy, built over the base class's _map, plus a
 * listener registry. The check methods ask each registered listener about a pending add or remove
 * and merge the answers with Checkpoint.consolidate. elementAdded and elementRemoved pass a
 * completed change on to each listener. put and remove change only the map and call none of these
 * hooks.
 */
package com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/*
 * Map of Global Service Policies indexed by name.
 */
public final class GlobalServicePolicies extends MapBase
{
	public boolean containsKey(String name) { return _map.containsKey(name); }
	public boolean containsValue(GlobalServicePolicy v) { return _map.containsValue(v); }

	public GlobalServicePolicy get(String name) { return (GlobalServicePolicy)_map.get(name); }
	/**
	 * Replaces and returns any entry already stored under the name, or returns null if there was
	 * none; nothing checks that the key matches v._name.
	 */
	public GlobalServicePolicy put(String name, GlobalServicePolicy v)
	{
		return (GlobalServicePolicy)_map.put(name,v);
	}
	public GlobalServicePolicy remove(String name)
	{
		return(GlobalServicePolicy)_map.remove(name);
	}

	/**
	 * Copies every entry of t; a name present in both maps ends up with t's entry.
	 */
	public void putAll(GlobalServicePolicies t)
	{
		_map.putAll(t._map);
	}

	public GlobalServicePolicy[] toArray()
	{
		return (GlobalServicePolicy[]) _map.values().toArray(new GlobalServicePolicy[_map.size()]);
	}

	public GlobalServicePoliciesKeysIterator keysIterator()
	{
		return new GlobalServicePoliciesKeysIterator(_map.keySet().iterator());
	}

	public GlobalServicePoliciesValuesIterator valuesIterator()
	{
		return new GlobalServicePoliciesValuesIterator(_map.values().iterator());
	}

	/**
	 * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
	 * static type is GlobalServicePolicies; the maps are compared entry by entry.
	 */
	public boolean equals(GlobalServicePolicies m)
	{
		return m != null && _map.equals(m._map);
	}

	/**
	 * A HashSet, so registering the same listener twice has no effect (add returns false), and
	 * listeners are called in no fixed order.
	 */
	private Set _collectionListeners = new HashSet();
	public boolean addListener(GlobalServicePoliciesListener l) { return _collectionListeners.add(l); }
	public boolean removeListener(GlobalServicePoliciesListener l) { return _collectionListeners.remove(l); }

	/**
	 * Each listener contributes its own Checkpoint; with no listeners, an empty collection is
	 * consolidated.
	 */
	public Checkpoint checkAddElement(GlobalServicePolicy e) {
    	Checkpoints cps = new Checkpoints();
    	for (Iterator it=_collectionListeners.iterator(); it.hasNext(); ) {
        	GlobalServicePoliciesListener listener = (GlobalServicePoliciesListener) it.next();
        	cps.add(listener.checkAddElement(e));
    	}
    	return Checkpoint.consolidate(cps);
	}

	public Checkpoint checkRemoveElement(GlobalServicePolicy e) {
    	Checkpoints cps = new Checkpoints();
    	for (Iterator it=_collectionListeners.iterator(); it.hasNext(); ) {
        	GlobalServicePoliciesListener listener = (GlobalServicePoliciesListener) it.next();
        	cps.add(listener.checkRemoveElement(e));
    	}
    	return Checkpoint.consolidate(cps);
	}

	public void elementAdded(GlobalServicePolicy e) {
    	for (Iterator it=_collectionListeners.iterator(); it.hasNext(); ) {
        	GlobalServicePoliciesListener listener = (GlobalServicePoliciesListener) it.next();
        	listener.elementAdded(e);
    	}
	}

	public void elementRemoved(GlobalServicePolicy e) {
    	for (Iterator it=_collectionListeners.iterator(); it.hasNext(); ) {
        	GlobalServicePoliciesListener listener = (GlobalServicePoliciesListener) it.next();
        	listener.elementRemoved(e);
    	}
	}
}
