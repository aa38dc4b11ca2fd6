/*
 * Keeps an ordered list of strings in an ArrayList and exposes typed list operations beside a set
 * of StringListListener objects. Each list method delegates straight to the backing collection,
 * and none of them consults or notifies the listeners. The check methods ask every registered
 * listener about a proposed add or remove and merge the answers with Checkpoint.consolidate.
 * elementAdded and elementRemoved forward a finished change, so listeners hear of changes only
 * when a caller invokes them.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * List of String.
 */
public final class StringList extends ListBase
{

// ======================================================
// *                      Constructors
// ======================================================

	public StringList()
	{

		_collection = new ArrayList();
	}


// ======================================================
// *                        Methods  
// ======================================================


	public boolean contains( String o )
	{

		return _collection.contains( o );
	}



	public StringListIterator iterator()
	{

		return new StringListIterator( _collection.listIterator( ) );
	}



	public StringListIterator iterator( int index )
	{

		// index may run from 0 to size; with index 2 on a three-element list, the first next
		// returns the last element.
		return new StringListIterator( _collection.listIterator( index ) );
	}



	public String[] toArray()
	{

		// The array is sized to the list, so List.toArray fills and returns it instead of
		// allocating another.
		return (String[])_collection.toArray( new String[_collection.size()] );
	}



	public boolean add( String o )
	{

		// ArrayList.add always returns true; duplicates and nulls are appended.
		return _collection.add( o );
	}



	public boolean remove( String o )
	{

		return _collection.remove( o );
	}



	public boolean containsAll( StringList c )
	{

		return _collection.containsAll( c._collection );
	}



	public boolean addAll( StringList c )
	{

		return _collection.addAll( c._collection );
	}



	public boolean addAll( int index, StringList c )
	{

		return _collection.addAll( index, c._collection );
	}



	public boolean removeAll( StringList c )
	{

		return _collection.removeAll( c._collection );
	}



	public boolean retainAll( StringList c )
	{

		return _collection.retainAll( c._collection );
	}


	
	public boolean equals( StringList c )
	{

		// An overload, not an override of Object.equals, so collections and equals(Object) ignore
		// it; lists match when they hold equal strings in the same order.
		return (c == null)? false: _collection.equals( c._collection );

	}



	public String get( int index )
	{

		return (String)_collection.get( index );
	}



	public String set( int index, String o )
	{

		return (String)_collection.set( index, o );
	}



	public void add( int index, String o )
	{

		_collection.add( index, o );
	}



	public String remove( int index )
	{

		// Chosen over remove(String) by argument type: remove(2) drops the element at index 2 and
		// returns it.
		return (String)_collection.remove( index );
	}



	public int indexOf( String o )
	{

		return _collection.indexOf( o );
	}



	public int lastIndexOf( String o )
	{

		return _collection.lastIndexOf( o );
	}


// ======================================================
// *                 Collection Listeners                
// ======================================================

	private Set _collectionListeners = new HashSet();

	public boolean addListener( StringListListener l ) {

		// A HashSet holds the listeners, so adding one twice returns false and it is called once;
		// the call order is unspecified.
		return _collectionListeners.add( l );
	}


	public boolean removeListener( StringListListener l ) {

		return _collectionListeners.remove( l );
	}


	public Checkpoint checkAddElement( String e ) {

		Checkpoints cps = new Checkpoints();
		for( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			StringListListener listener = (StringListListener)it.next();
			// One checkpoint per listener goes into cps before consolidate merges them; with no
			// listeners cps stays empty.
			cps.add( listener.checkAddElement( e ) );
		}

		return Checkpoint.consolidate( cps );
	}


	public Checkpoint checkRemoveElement( String e ) {

		Checkpoints cps = new Checkpoints();
		for( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			StringListListener listener = (StringListListener)it.next();
			cps.add( listener.checkRemoveElement( e ) );
		}

		return Checkpoint.consolidate( cps );
	}


	public void elementAdded( String e ) {

		for( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			StringListListener listener = (StringListListener)it.next();
			listener.elementAdded( e );
		}

		return;
	}


	public void elementRemoved( String e ) {

		for( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			StringListListener listener = (StringListListener)it.next();
			listener.elementRemoved( e );
		}

		return;
	}


}
