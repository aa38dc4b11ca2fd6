/*
 * A typed map from probe name to Probe, built on the base class's _map. It has typed iterators and
 * a set of listeners. put and remove change the map without telling any listener. Callers that
 * want checks or notices must call the check and element methods themselves.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

// implementation of modifiable collection based on a map
public final class Probes extends MapBase {

	public boolean containsKey(String name) {
		return _map.containsKey(name);
	}

	public boolean containsValue(Probe v) {
		return _map.containsValue(v);
	}

	public Probe get(String name) {
		return (Probe) _map.get(name);
	}

	public Probe put(String name, Probe v) {
		return (Probe) _map.put(name, v);
	}

	public Probe remove(String name) {
		return (Probe) _map.remove(name);
	}

	public void putAll(Probes t) {
		_map.putAll(t._map);
	}

	/**
	 * Values come in the map's iteration order, not sorted.
	 */
	public Probe[] toArray() {
		return (Probe[]) _map.values().toArray(new Probe[_map.size()]);
	}

	public ProbesKeysIterator keysIterator() {
		return new ProbesKeysIterator(_map.keySet().iterator());
	}

	public ProbesValuesIterator valuesIterator() {
		return new ProbesValuesIterator(_map.values().iterator());
	}

	/** Returns true if this map has same mappings as another map passed */
	public boolean equals(Probes m) {
		// This takes a Probes, so it overloads Object.equals rather than overriding it. A null
		// argument gives false.
		return m != null && _map.equals(m._map);
	}

	/**
	 * Listeners are kept in a HashSet, so adding the same one twice keeps one entry and returns
	 * false. The order in which they are called is not fixed.
	 */
	public boolean addListener(ProbesListener l) {
		return _collectionListeners.add(l);
	}

	public boolean removeListener(ProbesListener l) {
		return _collectionListeners.remove(l);
	}

	/**
	 * Asks each listener and merges their answers with Checkpoint.consolidate.
	 */
	public Checkpoint checkAddElement(Probe e) {
		Checkpoints cps = new Checkpoints();
		for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
			ProbesListener listener = (ProbesListener) it.next();
			cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	public Checkpoint checkRemoveElement(Probe e) {
		Checkpoints cps = new Checkpoints();
		for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
			ProbesListener listener = (ProbesListener) it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	/**
	 * Calls each listener in turn; if one throws, the rest are not called.
	 */
	public void elementAdded(Probe e) {
		for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
			ProbesListener listener = (ProbesListener) it.next();
			listener.elementAdded(e);
		}
	}

	public void elementRemoved(Probe e) {
		for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
			ProbesListener listener = (ProbesListener) it.next();
			listener.elementRemoved(e);
		}
	}

	private Set _collectionListeners = new HashSet();

}
