/*
 * Typed wrapper over MapBase's _map that stores StaticVlan entries by string key and adds a set of
 * listeners. The check methods ask every registered listener about a pending add or remove and
 * combine their answers with Checkpoint.consolidate; the element methods notify every listener
 * after a change. Plain put and remove do not call the listeners; callers must invoke them.
 */
package com.cisco.nm.dice.pkgs.features.staticvlan.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class StaticVlans
    extends MapBase
{
	public boolean containsKey(String name) { return _map.containsKey(name); }
	
        public boolean containsValue(StaticVlan v) { return _map.containsValue(v); }
	        
        public StaticVlan get(String name) { return (StaticVlan) _map.get(name); }
	
	public StaticVlan put(String name, StaticVlan v) { return (StaticVlan) _map.put(name, v); }

	public StaticVlan remove(String name) { return (StaticVlan) _map.remove(name); }

	public void putAll(StaticVlans t) { _map.putAll( t._map); }
	
	public StaticVlan[] toArray()
        {
            // Copies the current values into a new array, so callers can loop over it while the
            // map itself is changed.
            return (StaticVlan[]) _map.values().toArray(new StaticVlan[_map.size()]);
        }
	
	public StaticVlansKeysIterator keysIterator()
	{
            return new StaticVlansKeysIterator(_map.keySet().iterator());
	}

	public StaticVlansValuesIterator valuesIterator()
	{
            return new StaticVlansValuesIterator(_map.values().iterator());
	}

	public boolean equals( StaticVlans m)
	{
		return ((m != null) && (_map.equals(m._map)));
	}

	/**
	 * A HashSet, so adding the same listener twice keeps one copy and the order in which listeners
	 * are called is unspecified.
	 */
	private Set <StaticVlansListener> _collectionListeners = new HashSet<StaticVlansListener>();

	public boolean addListener( StaticVlansListener l) { return _collectionListeners.add(l); }
	
	public boolean removeListener( StaticVlansListener l) { return _collectionListeners.remove(l); }

	public Checkpoint checkAddElement( StaticVlan e)
	{
            Checkpoints cps = new Checkpoints();
            for( Iterator<StaticVlansListener> it = _collectionListeners.iterator(); it.hasNext(); )
            {
                StaticVlansListener listener = it.next();
                cps.add( listener.checkAddElement(e));
            }
            return Checkpoint.consolidate(cps);
	}
	
	public Checkpoint checkRemoveElement( StaticVlan e)
	{
	    Checkpoints cps = new Checkpoints();
            for( Iterator<StaticVlansListener> it = _collectionListeners.iterator(); it.hasNext(); )
            {
                StaticVlansListener listener = it.next();
                cps.add( listener.checkRemoveElement(e));
            }
            return Checkpoint.consolidate(cps);

	}
	
	public void elementAdded( StaticVlan e)
	{
	    for( Iterator<StaticVlansListener> it = this._collectionListeners.iterator(); it.hasNext(); )
            {
                StaticVlansListener listener = it.next();
                listener.elementAdded(e);
            }
	}
	

	public void elementRemoved( StaticVlan e)
	{
	    for( Iterator <StaticVlansListener> it = this._collectionListeners.iterator(); it.hasNext(); )
            {
                StaticVlansListener listener = it.next();
                listener.elementRemoved(e);
            }
	}
}
