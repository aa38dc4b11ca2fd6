/*
 * Forwards each AuthenListMapListener callback to a wrapped listener. The listener is held in a
 * transient field, so serializing the shim never writes it out. After deserialization the field is
 * null, so both checks return null and the notifications are dropped.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class AuthenListMapTransientShim
	implements Serializable, AuthenListMapListener
{
	private transient AuthenListMapListener _listener;

	public AuthenListMapTransientShim(AuthenListMapListener listener)
	{
		_listener = listener;
	}

	@Override
	public Checkpoint checkAddElement(AuthenList e)
	{
		return _listener == null ? null : _listener.checkAddElement(e);
	}

	@Override
	public void elementAdded(AuthenList e)
	{
		if(_listener != null)
			_listener.elementAdded(e);
	}

	@Override
	public Checkpoint checkRemoveElement(AuthenList e)
	{
		return _listener == null ? null : _listener.checkRemoveElement(e);
	}

	@Override
	public void elementRemoved(AuthenList e)
	{
		if(_listener != null)
			_listener.elementRemoved(e);
	}
}
