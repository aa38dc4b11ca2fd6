/*
 * Forwards StringListListener calls to a listener held in a transient field, so the shim can be
 * serialized while that listener is left out. After deserialization _listener is null, so the
 * checks return null and the callbacks do nothing.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * Transient-only link to a StringListListener
 */
public class StringListTransientShim implements Serializable, StringListListener
{

// ======================================================
// *                        Members
// ======================================================

	private transient StringListListener _listener;


// ======================================================
// *                      Constructors
// ======================================================

	public StringListTransientShim( StringListListener listener )
	{
		// A null listener is accepted and behaves like one lost in serialization.
		_listener = listener;
	}


// ======================================================
// *                        Methods  
// ======================================================

	public Checkpoint checkAddElement( String e )
	{
		// StringList adds this null result, like any other, to the Checkpoints it passes to
		// consolidate.
		return (_listener == null)? null: _listener.checkAddElement( e );
	}


	public Checkpoint checkRemoveElement( String e )
	{
		return (_listener == null)? null: _listener.checkRemoveElement( e );
	}


	public void elementAdded( String e )
	{
		if( _listener != null ) _listener.elementAdded( e );
	}


	public void elementRemoved( String e )
	{
		if( _listener != null ) _listener.elementRemoved( e );
	}


}
