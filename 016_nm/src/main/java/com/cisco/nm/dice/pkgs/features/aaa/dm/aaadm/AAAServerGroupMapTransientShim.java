/*
 * Forwards each AAAServerGroupMapListener callback to a wrapped listener. The listener is held in
 * a transient field, so serializing the shim never writes it out. After deserialization the field
 * is null, so both checks return null and the notifications are dropped.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class AAAServerGroupMapTransientShim
	implements Serializable, AAAServerGroupMapListener
{
	private transient AAAServerGroupMapListener _listener;

	public AAAServerGroupMapTransientShim(AAAServerGroupMapListener listener)
	{
		_listener = listener;
	}

	@Override
	public Checkpoint checkAddElement(AAAServerGroup g)
	{
		return _listener == null ? null : _listener.checkAddElement(g);
	}

	@Override
	public void elementAdded(AAAServerGroup g)
	{
		if(_listener != null)
			_listener.elementAdded(g);
	}

	@Override
	public Checkpoint checkRemoveElement(AAAServerGroup g)
	{
		return _listener == null ? null : _listener.checkRemoveElement(g);
	}

	@Override
	public void elementRemoved(AAAServerGroup g)
	{
		if(_listener != null)
			_listener.elementRemoved(g);
	}
}
