/*
 * Map of RealServer objects keyed by name, on MapBase's _map, with typed access, arrays and
 * iterators. It also keeps a set of RealServersListener objects. The check methods ask every
 * listener for a Checkpoint and consolidate the answers; elementAdded and elementRemoved forward
 * notices. put and remove here call no listener, so listeners hear of a change only when a caller
 * invokes these methods.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

public final class RealServers
    extends com.cisco.nm.util.collections.MapBase
{
    public boolean containsKey(String name)
    {
        return _map.containsKey(name);
    }

    public boolean containsValue(RealServer v)
    {
        return _map.containsValue(v);
    }

    public RealServer get(String name)
    {
        return (RealServer)_map.get(name);
    }
    public RealServer put(String name,RealServer v)
    {
        // Returns the server previously stored under the name, or null.
        return (RealServer)_map.put(name,v);
    }

    public RealServer remove(String name)
    {
        return (RealServer)_map.remove(name);
    }

    public void putAll(RealServers t)
    {
        // Entries from t replace any with the same name here. t's listeners are not copied.
        _map.putAll(t._map);
    }

    public RealServer[] toArray()
    {
        // The order follows the backing map's values view.
        return (RealServer[])_map.values()
             .toArray(new RealServer[_map.size()]);
    }

    public RealServersKeysIterator keysIterator()
    {
        return new RealServersKeysIterator(_map.keySet().iterator());
    }

    public RealServersValuesIterator valuesIterator()
    {
        return new RealServersValuesIterator(_map.values().iterator());
    }

    /**
     * Takes RealServers rather than Object, so it is an overload, not an override of
     * equals(Object). It compares only the map contents, not the listeners.
     */
    public boolean equals(RealServers m)
    {
        return(m!=null && this._map.equals(m._map));
    }
    /**
     * A HashSet, so a listener added twice is kept once, and the order of calls is not defined.
     */
    private java.util.Set _collectionListeners = new java.util.HashSet();

    public boolean addListener(RealServersListener l)
    {
        return _collectionListeners.add(l);
    }

    public boolean removeListener(RealServersListener l)
    {
        return _collectionListeners.remove(l);
    }

    public com.cisco.nm.util.collections.Checkpoint checkAddElement(
        RealServer e)
    {
        // With no listeners, an empty Checkpoints is passed to consolidate.
        com.cisco.nm.util.collections.Checkpoints cps = new com.cisco.nm.util.collections.Checkpoints();
        java.util.Iterator it = _collectionListeners.iterator();
        while(it.hasNext())
        {
            RealServersListener listener = (RealServersListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(
        RealServer e)
    {
        com.cisco.nm.util.collections.Checkpoints cps = new com.cisco.nm.util.collections.Checkpoints();
        java.util.Iterator it = _collectionListeners.iterator();
        while(it.hasNext())
        {
            RealServersListener listener = (RealServersListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }
    public void elementAdded(
        RealServer e)
    {
        // Only informs listeners after a change; it cannot refuse it.
        java.util.Iterator it = _collectionListeners.iterator();
        while(it.hasNext())
        {
            RealServersListener listener = (RealServersListener)it.next();
            listener.elementAdded(e);
        }
    }
    public void elementRemoved(
        RealServer e)
    {
        java.util.Iterator it = _collectionListeners.iterator();
        while(it.hasNext())
        {
            RealServersListener listener = (RealServersListener)it.next();
            listener.elementRemoved(e);
        }
    }

}
