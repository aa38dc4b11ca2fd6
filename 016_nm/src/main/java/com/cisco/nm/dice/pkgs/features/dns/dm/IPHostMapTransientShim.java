/*
 * Serializable IPHostMapListener forwarding every callback to a wrapped listener kept in a
 * transient field, so serializing the shim leaves that listener out.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class IPHostMapTransientShim
	implements Serializable, IPHostMapListener
{
	/**
	 * Null after deserialization or if built with null; the checks then return null and the
	 * notifications do nothing.
	 */
	private transient IPHostMapListener _listener;
	
	public IPHostMapTransientShim(IPHostMapListener listener)
	{
		_listener = listener;
	}
	
	// delegate
	public Checkpoint checkAddElement(IPHost e)
	{
		return (_listener == null ? null : _listener.checkAddElement(e));
	}
	
	public Checkpoint checkRemoveElement(IPHost e)
	{
		return (_listener == null ? null : _listener.checkRemoveElement(e));
	}

	public void elementAdded(IPHost e)
	{
		if (_listener != null)	{ _listener.elementAdded(e); }
	}
	
	public void elementRemoved(IPHost e)
	{
		if (_listener != null)	{ _listener.elementRemoved(e); }
	}
}
