/*
 * Abstract base holding a HashMap created at construction and forwarding size, emptiness, clearing
 * and hash code to it, so subclasses only add typed access to _map.
 */
package com.cisco.nm.util.collections;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class MapBase
	implements Serializable
{
    //==========================================================================
    // instance variables
    //==========================================================================

	protected Map/*KeyType->ValType*/ _map;

	public MapBase(){
		_map = new HashMap();
	}


    //==========================================================================
    // operations
    //==========================================================================

	public final int size(){ return _map.size(); }
	public final boolean isEmpty(){ return _map.isEmpty(); }
	public final void clear(){ _map.clear(); }
	/**
	 * The hash follows the map's current entries, so it changes as entries are added or removed.
	 */
	public final int hashCode(){ return _map.hashCode(); }
}
