/*
 * Passes UsedInterfacesListener calls to a listener kept in a transient field, so the shim
 * serializes without that listener. Once deserialized, _listener is null, so the checks yield null
 * and the callbacks are skipped.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * Transient-only link to a UsedInterfacesListener
 */
public class UsedInterfacesTransientShim implements Serializable, UsedInterfacesListener
{

// ======================================================
// *                        Members
// ======================================================

	private transient UsedInterfacesListener _listener;


// ======================================================
// *                      Constructors
// ======================================================

	public UsedInterfacesTransientShim( UsedInterfacesListener listener )
	{
		// null is accepted here and acts like a listener dropped by serialization.
		_listener = listener;
	}


// ======================================================
// *                        Methods  
// ======================================================

	public Checkpoint checkAddElement( String e )
	{
		// UsedInterfaces adds a null result like any other to the Checkpoints it consolidates.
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
