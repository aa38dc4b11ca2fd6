/*
 * Serializable IPAddressesListener that forwards every callback to a wrapped listener kept in a
 * transient field, so serializing the shim leaves that listener out.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class IPAddressesTransientShim
	implements Serializable, IPAddressesListener
{
	/**
	 * Null after deserialization or when constructed with null; the checks then return null and
	 * the notifications do nothing.
	 */
	private transient IPAddressesListener _listener;
	
	public IPAddressesTransientShim(IPAddressesListener listener)
	{
		_listener = listener;
	}
	
	// delegate
	public Checkpoint checkAddElement(IPAddress e)
	{
		return (_listener == null ? null : _listener.checkAddElement(e));
	}
	
	public Checkpoint checkRemoveElement(IPAddress e)
	{
		return (_listener == null ? null : _listener.checkRemoveElement(e));
	}

	public void elementAdded(IPAddress e)
	{
		if (_listener != null)	{ _listener.elementAdded(e); }
	}
	
	public void elementRemoved(IPAddress e)
	{
		if (_listener != null)	{ _listener.elementRemoved(e); }
	}
}
