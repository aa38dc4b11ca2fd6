/*
 * VirtualRouters keys VirtualRouter objects by integer ID, boxing each int into an Integer for the
 * inherited _map. It offers typed map operations, typed key and value iterators, and a set of
 * VirtualRoutersListener objects. The check methods gather one Checkpoint from each listener and
 * merge them. The notify methods pass each event to every listener. put and remove here neither
 * run checks nor notify, so callers must call check and notify around a change themselves.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * VirtualRouters - an associative collection mapping Integer keys IDs to VirtualRouter values - is
 * used to refer, by ID, to virtual routers.
 * 
 * @see VirtualRoutersListener
 */
public final class VirtualRouters extends MapBase {
	// Map methods

	public boolean containsKey(int id) {
		// The key must be boxed because _map holds Integer keys; containsKey(5) matches only an
		// entry put under 5.
		return _map.containsKey(new Integer(id));
	}

	public boolean containsValue(VirtualRouter v) {
		return _map.containsValue(v);
	}

	public VirtualRouter get(int id) {
		return (VirtualRouter) _map.get(new Integer(id));
	}

	public VirtualRouter put(int id, VirtualRouter v) {
		return (VirtualRouter) _map.put(new Integer(id), v);
	}

	public VirtualRouter remove(int id) {
		return (VirtualRouter) _map.remove(new Integer(id));
	}

	public void putAll(VirtualRouters t) {
		_map.putAll(t._map);
	}

	public VirtualRouter[] toArray() {
		// The array is sized to the map, so toArray fills it and the cast to VirtualRouter[]
		// holds; order follows _map's value iteration.
		return (VirtualRouter[]) _map.values().toArray(new VirtualRouter[_map.size()]);
	}

	// Iterators

	/** Iterates the keys of the map */
	public VirtualRoutersKeysIterator keysIterator() {
		return new VirtualRoutersKeysIterator(_map.keySet().iterator());
	}

	/** Iterates the values of the map */
	public VirtualRoutersValuesIterator valuesIterator() {
		return new VirtualRoutersValuesIterator(_map.values().iterator());
	}

	// equality

	public boolean equals(VirtualRouters m) {
		// Overloads Object.equals and does not override it; a null argument gives false.
		return (m != null && _map.equals(m._map));
	}

	// collection listeners

	private Set _collectionListeners = new HashSet();

	public boolean addListener(VirtualRoutersListener l) {
		// Listeners sit in a HashSet, so adding an equal listener again returns false and it gets
		// each event once.
		return _collectionListeners.add(l);
	}

	public boolean removeListener(VirtualRoutersListener l) {
		return _collectionListeners.remove(l);
	}

	public Checkpoint checkAddElement(VirtualRouter e) {
		Checkpoints cps = new Checkpoints();
		for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
			VirtualRoutersListener listener = (VirtualRoutersListener) it.next();
			cps.add(listener.checkAddElement(e));
		}
		// An empty listener set passes an empty Checkpoints to consolidate.
		return Checkpoint.consolidate(cps);
	}

	public Checkpoint checkRemoveElement(VirtualRouter e) {
		Checkpoints cps = new Checkpoints();
		for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
			VirtualRoutersListener listener = (VirtualRoutersListener) it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	public void elementAdded(VirtualRouter e) {
		for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
			VirtualRoutersListener listener = (VirtualRoutersListener) it.next();
			listener.elementAdded(e);
		}
	}

	public void elementRemoved(VirtualRouter e) {
		for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
			VirtualRoutersListener listener = (VirtualRoutersListener) it.next();
			listener.elementRemoved(e);
		}
	}
}
