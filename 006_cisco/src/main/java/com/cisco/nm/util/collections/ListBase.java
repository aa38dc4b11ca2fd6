/*
 * Abstract base that forwards size, emptiness, clearing, hashing and array export to the List in
 * _collection. No constructor here assigns that list, so each subclass must set it before any of
 * these methods is called.
 */
package com.cisco.nm.util.collections;

import java.io.Serializable;
import java.util.List;

public abstract class ListBase
	implements Serializable
{
    //==========================================================================
    // instance variables
    //==========================================================================

	protected List/*LinkType*/ _collection;


    //==========================================================================
    // operations
    //==========================================================================

	public final int size(){ return _collection.size(); }
	public final boolean isEmpty(){ return _collection.isEmpty(); }
	public final void clear(){ _collection.clear(); }
	/**
	 * The hash follows the list's elements and their order.
	 */
	public final int hashCode(){ return _collection.hashCode(); }

	/**
	 * Returns a fresh array of the list's current elements in list order.
	 */
	public final Object[] getAll(){ return _collection.toArray(); }
	
    //==========================================================================
    // inherited methods from Object
    //==========================================================================
    public String toString(){
        // The output starts with "List:" and adds each non-null element on its own line, so an
        // empty list gives just "List:".
        Object[] objs = getAll();
        if (objs != null){
            StringBuffer buf = new StringBuffer("List:");
            for (int i = 0; i < objs.length; i ++){
				if (objs[i] != null){
                	buf.append("\n"+objs[i]);
				}
            }
            return new String(buf);
        }else{
            return "";
        }
    }

}
