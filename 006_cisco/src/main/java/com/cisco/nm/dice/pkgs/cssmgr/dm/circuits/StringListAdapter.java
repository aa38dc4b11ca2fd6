/*
 * Implements StringListListener with checks that return Checkpoint.allowQuietly and change
 * callbacks that do nothing. A subclass overrides only the calls it needs.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Adapter implementation of interface StringListListener.
 * Implements all the methods of StringListListener.
 */
public abstract class StringListAdapter implements StringListListener
{

// ======================================================
// *                      Constructors
// ======================================================

	public StringListAdapter()
	{

		
	}


// ======================================================
// *                        Methods  
// ======================================================

	public Checkpoint checkAddElement( String e )
	{

		// A new allowQuietly checkpoint is returned on each call.
		return Checkpoint.allowQuietly();
	}


	public Checkpoint checkRemoveElement( String e )
	{

		return Checkpoint.allowQuietly();
	}


	/**
	 * Left empty so subclasses that ignore additions need not override it.
	 */
	public void elementAdded( String e )
	{

		
	}


	public void elementRemoved( String e )
	{

		
	}


}
