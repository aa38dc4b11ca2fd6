/*
 * Serializable listener forwarding each callback to a wrapped listener in a transient field. After
 * default deserialization that field is null, so the check methods return null and the
 * notifications do nothing instead of throwing.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class InterfacesListTransientShim implements Serializable, InterfacesListListener {

	/**
	 * Not written by serialization; only the constructor sets it.
	 */
	private transient InterfacesListListener _listener;

	public InterfacesListTransientShim(InterfacesListListener listener)
	{ _listener = listener; }

	public Checkpoint checkAddElement(String e)
	{ return (_listener==null ? null : _listener.checkAddElement(e)); }

	public Checkpoint checkRemoveElement(String e)
	{ return (_listener==null ? null : _listener.checkRemoveElement(e)); }

	//
	// forward to the wrapped listener, if any
	//
	public void elementAdded(String e) {
		if( _listener!=null )
			_listener.elementAdded(e);
	}

	public void elementRemoved(String e) {
		if( _listener!=null )
			_listener.elementRemoved(e);
	}

}
