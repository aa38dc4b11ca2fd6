/*
 * Abstract base holding a HashSet created at construction and forwarding size, emptiness,
 * clearing, hashing and equality to it.
 */
package com.cisco.nm.util.collections;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public abstract class SetBase
	implements Serializable
{
    //==========================================================================
    // instance variables
    //==========================================================================

	protected Set/*E*/ _collection;

	public SetBase(){
		_collection = new HashSet();
	}

    //==========================================================================
    // operations
    //==========================================================================

	public final int size(){ return _collection.size(); }
	public final boolean isEmpty(){ return _collection.isEmpty(); }
	public final void clear(){ _collection.clear(); }
	public final int hashCode(){ return _collection.hashCode(); }
    /**
     * Any two SetBase subclasses holding equal element sets are equal, whatever their concrete
     * class, which matches the hash taken from the same set.
     */
    public final boolean equals(Object that)
    {
        return
            that instanceof SetBase &&
            _collection.equals(((SetBase) that)._collection);
    }
}
