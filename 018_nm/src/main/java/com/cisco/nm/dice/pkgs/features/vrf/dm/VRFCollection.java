package com.cisco.nm.dice.pkgs.features.vrf.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** The objects of this class manage a Map for the elements of the type VRF.
 * This provides a TYPE SAFE WAY to handle a set of VRF objects as if they
 * formed a MAP, i.e., a collection where the elements are identified by keys
 * managed along with the elements. 
 * <p>
 * To work with all objects of a map a simple iteration scheme is provided. */
public final class VRFCollection extends MapBase {

	public VRFCollection () { super(); }
	

	/**
	 * Keys are VRF names. These methods are typed wrappers over the inherited _map.
	 */
	public boolean containsKey (String vrfName) { return _map.containsKey(vrfName); }
	public boolean containsValue (VRF v) { return _map.containsValue(v); }
	public VRF get (String vrfName) { return (VRF)_map.get(vrfName); }
	public VRF put (String vrfName,VRF v) { return (VRF)_map.put(vrfName,v); }
	public VRF remove (String vrfName) { return (VRF)_map.remove(vrfName); }
	public void putAll (VRFCollection t) { _map.putAll(t._map); }
	public VRF[] toArray () {
		return (VRF[])_map.values().toArray(new VRF[_map.size()]);
	}

	public VRFCollectionKeysIterator keysIterator () {
		return new VRFCollectionKeysIterator(_map.keySet().iterator());
	}

	public VRFCollectionValuesIterator valuesIterator () {
		return new VRFCollectionValuesIterator(_map.values().iterator());
	}
	
	/**
	 * This overloads rather than overrides equals(Object), so it is chosen only when the
	 * argument's static type is VRFCollection.
	 */
	public boolean equals (VRFCollection m) { return m!=null && _map.equals(m._map); }

	/**
	 * As a set, this holds a listener added twice only once, and the notification order is not
	 * fixed.
	 */
	private Set _collectionListeners = new HashSet();
	public boolean addListener (VRFCollectionListener l) { return _collectionListeners.add(l); }
	public boolean removeListener (VRFCollectionListener l) { return _collectionListeners.remove(l); }

	/**
	 * Asks every listener about the addition and merges their checkpoints into one result.
	 */
	public Checkpoint checkAddElement (VRF e) {
		Checkpoints cps = new Checkpoints();
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext()) {
			VRFCollectionListener listener = (VRFCollectionListener)it.next();
			cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	}
	
	public Checkpoint checkRemoveElement (VRF e) {
		Checkpoints cps = new Checkpoints();
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext()) {
			VRFCollectionListener listener = (VRFCollectionListener)it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}
	
	/**
	 * This and elementRemoved only notify listeners. Neither changes _map, so callers must put or
	 * remove separately.
	 */
	public void elementAdded (VRF e) {
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext()) {
			VRFCollectionListener listener = (VRFCollectionListener)it.next();
			listener.elementAdded(e);
		}
	}
	
	public void elementRemoved (VRF e) {
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext()) {
			VRFCollectionListener listener = (VRFCollectionListener)it.next();
			listener.elementRemoved(e);
		}
	}

} /* class VRFCollection */
