/*
 * Map from String keys to HeaderField values that also fans calls out to every registered
 * HeaderFieldsListener. The typed methods cast and forward to the base _map. The four notification
 * methods walk the listener set, and the two check methods merge each listener's Checkpoint
 * through Checkpoint.consolidate. Put and remove never call the listeners themselves, so any check
 * or notification has to be triggered by the caller around a change.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class HeaderFields
	extends MapBase
{
	public boolean containsKey ( String key)
	{
		return _map.containsKey ( key);
	}
	public boolean containsValue ( HeaderField v)
	{
		return _map.containsValue ( v);
	}
	public HeaderField get ( String k)
	{
		return (HeaderField)_map.get ( k);
	}
	public HeaderField put ( String k, HeaderField v)
	{
		return (HeaderField)_map.put ( k, v);
	}
	public HeaderField remove ( String k)
	{
		return (HeaderField)_map.remove ( k);
	}
	public void putAll ( HeaderFields t)
	{
		_map.putAll ( t._map);
	}
	public HeaderField[] toArray ()
	{
		// Values are copied into an array sized to the map, so an empty map gives a zero-length
		// array; the order is whatever the map's values view yields.
		return (HeaderField[])_map.values ().toArray( new HeaderField [_map.size()]);
	}
	public HeaderFieldsKeysIterator     keysIterator     () { return new HeaderFieldsKeysIterator ( _map.keySet   ().iterator ());  }
	public HeaderFieldsValuesIterator   valuesIterator   () { return new HeaderFieldsValuesIterator ( _map.values ().iterator ());  }
	/**
	 * This overload takes HeaderFields rather than overriding the Object version; it compares the
	 * underlying maps and returns false for null.
	 */
	public boolean equals ( HeaderFields m) { return m != null && _map.equals ( m._map); }
	/**
	 * Because this is a HashSet, adding the same listener twice returns false, and that listener
	 * is called only once per event.
	 */
	private Set _collectionListeners = new HashSet();

	public boolean addListener ( HeaderFieldsListener l)
	{
		return _collectionListeners.add ( l);
	}

	public boolean removeListener ( HeaderFieldsListener l)
	{
		return _collectionListeners.remove ( l);
	}

	public Checkpoint checkAddElement ( HeaderField e)
	{
		Checkpoints cps = new Checkpoints();
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext()) {
			HeaderFieldsListener listener = ( HeaderFieldsListener ) it.next();
			cps.add ( listener.checkAddElement ( e));
		}
		return Checkpoint.consolidate(cps);
	}

	public Checkpoint checkRemoveElement ( HeaderField e)
	{
		Checkpoints cps = new Checkpoints();
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext()) {
			HeaderFieldsListener listener = ( HeaderFieldsListener ) it.next();
			cps.add ( listener.checkRemoveElement ( e));
		}
		return Checkpoint.consolidate(cps);
	}

	public void       elementAdded    ( HeaderField e)
	{
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext()) {
			HeaderFieldsListener listener = ( HeaderFieldsListener ) it.next();
			listener.elementAdded( e);
		}
	}

	public void       elementRemoved  ( HeaderField e)
	{
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext()) {
			HeaderFieldsListener listener = ( HeaderFieldsListener ) it.next();
			listener.elementRemoved ( e);
		}
	}
}
