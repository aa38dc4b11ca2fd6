package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Typed wrapper over MapBase's _map, mapping type names and prefixes to InterfaceType. put and
 * remove here call no listener method; the check and notify methods below must be invoked
 * separately.
 */
public final class IfTypeName2IfTypeMap
	extends MapBase
{
	/** 
	 * Check if the map contains the specific key
	 *
	 * @param ifTypeName the key
	 * 
	 * @return true if the map contains the key
	 */
    public boolean containsKey(String ifTypeName)
    {
    	return _map.containsKey(ifTypeName);
    }

    /** 
     * Check if the map contains the specific value
     *
     * @param v the value
     * 
     * @return true if the map contains the value
     */
    public boolean containsValue(InterfaceType v)
    {
        return _map.containsValue(v);
    }
    
    /** 
     * Get the value from the map for a specific key
     *
     * @param ifTypeName the key
     * 
     * @return the value
     */
    public InterfaceType get(String ifTypeName)
    {
        return (InterfaceType)_map.get(ifTypeName);
    }

    /** 
     * Add a value to the map for a specific key
     *
     * @param ifTypeName the key
     * @param v the value
     * 
     * @return the old value
     */
    public InterfaceType put(String ifTypeName, InterfaceType v)
    {
        return (InterfaceType)_map.put(ifTypeName, v);
    }

    /** 
     * Remove the value from the map for a specific key
     *
     * @param ifTypeName the key
     * 
     * @return the value
     */
    public InterfaceType remove(String ifTypeName)
    {
        return (InterfaceType)_map.remove(ifTypeName);
    }

    /** 
     * Add the content of a map to this map
     *
     * @param t the map
     * 
     */
    public void putAll(IfTypeName2IfTypeMap t)
    {
        _map.putAll(t._map);
    }

	/**
	 * Return an array containing all the values
	 *
	 * @return the array of object
	 */
	public InterfaceType [] toArray()
	{
		return (InterfaceType [])(_map.values().toArray(new InterfaceType[_map.size()]));
	}
	
	/**
	 * Return an iterator on all the key of the map.
	 *
	 * @return an iterator
	 */
	public IfTypeName2IfTypeMapKeysIterator
	keysIterator() 
	{
		return new IfTypeName2IfTypeMapKeysIterator(_map.keySet().iterator());
	}

	/**
	 * Return an iterator on all the value of the map.
	 *
	 * @return an iterator
	 */
	public IfTypeName2IfTypeMapValuesIterator
	valuesIterator() 
	{
		return new IfTypeName2IfTypeMapValuesIterator(_map.values().iterator());
	}
	
    /**
	 * Check if two maps have the same content
	 *
	 * @param m the object to compare
	 * 
	 * @return true if the map have the same content
	 */
    public boolean equals(IfTypeName2IfTypeMap m)
    {
        // This overloads rather than overrides Object.equals, so it is used only when the
        // argument's static type is IfTypeName2IfTypeMap.
        return (m != null && _map.equals(m._map));
    }
    
    // --------------------------------------------------------------
    // Listeners
    // --------------------------------------------------------------
    
    
    private Set _collectionListeners = new HashSet();



	/**
	 * Add a listener to the collection to be informed of the operations
	 * on the collections
	 *
	 * @param l the listner
	 * 
	 * @return true if the listener was added
	 * 
	 */
	public boolean addListener(IfTypeName2IfTypeMapListener l)
	{
		// Backed by a HashSet, so adding the same listener twice returns false and it is notified
		// once.
		return _collectionListeners.add(l);
	}
	
	/**
	 * Remove a listener to the collection to be informed of the operations
	 * on the collections
	 *
	 * @param l the listner
	 * 
	 * @return true if the listener was removed
	 * 
	 */
	public boolean removeListener(IfTypeName2IfTypeMapListener l)
	{
		return _collectionListeners.remove(l);
	}

    public Checkpoint checkAddElement(InterfaceType e) 
    {
    	// Every listener's Checkpoint is collected and merged by Checkpoint.consolidate.
    	Checkpoints cps = new Checkpoints();
        
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            IfTypeName2IfTypeMapListener listener = (IfTypeName2IfTypeMapListener)it.next();     
            cps.add(listener.checkAddElement(e));
        }
        
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(InterfaceType e)  
    {
    	Checkpoints cps = new Checkpoints();
        
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            IfTypeName2IfTypeMapListener listener = (IfTypeName2IfTypeMapListener)it.next();     
            cps.add(listener.checkRemoveElement(e));
        }
        
        return Checkpoint.consolidate(cps);
    }
    
    public void elementAdded(InterfaceType e)
    {
        // Listeners are notified in HashSet iteration order, which is not defined.
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            IfTypeName2IfTypeMapListener listener = (IfTypeName2IfTypeMapListener)it.next();     
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(InterfaceType e)
    {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            IfTypeName2IfTypeMapListener listener = (IfTypeName2IfTypeMapListener)it.next();     
            listener.elementRemoved(e);
        }
    }
}
