/*
 * Serializable listener that forwards each callback to a wrapped listener held in a transient
 * field. After default deserialization that field is null, so the check methods return null and
 * the notifications do nothing instead of throwing.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class IPInterfacesTransientShim implements Serializable, IPInterfacesListener {

	/**
	 * Not written by serialization; the constructor is the only place it is set.
	 */
	private transient IPInterfacesListener _listener;

	public IPInterfacesTransientShim(IPInterfacesListener listener) {
		_listener = listener;
	}

	public Checkpoint checkAddElement(IPInterface e)
	{ return (_listener==null ? null : _listener.checkAddElement(e)); }

	public Checkpoint checkRemoveElement(IPInterface e)
	{ return (_listener==null ? null : _listener.checkRemoveElement(e)); }

	//
	// forward to the wrapped listener, if any
	//
	public void elementAdded(IPInterface e) {
		if( _listener!=null )
			_listener.elementAdded(e);
	}

	public void elementRemoved(IPInterface e) {
		if( _listener!=null )
			_listener.elementRemoved(e);
	}

}
