/*
 * Forwards each SrcIntfMapListener callback to a wrapped listener. The listener is held in a
 * transient field, so serialization never writes it out. After deserialization the field is null,
 * so both checks return null and the notifications are dropped.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class SrcIntfMapTransientShim
	implements Serializable, SrcIntfMapListener
{
	private transient SrcIntfMapListener _listener;

	public SrcIntfMapTransientShim(SrcIntfMapListener listener)
	{
		_listener = listener;
	}

	@Override
	public Checkpoint checkAddElement(String key)
	{
		return _listener == null ? null : _listener.checkAddElement(key);
	}

	@Override
	public void elementAdded(String key)
	{
		if(_listener != null)
			_listener.elementAdded(key);
	}

	@Override
	public Checkpoint checkRemoveElement(String key)
	{
		return _listener == null ? null : _listener.checkRemoveElement(key);
	}

	@Override
	public void elementRemoved(String key)
	{
		if(_listener != null)
			_listener.elementRemoved(key);
	}
}
