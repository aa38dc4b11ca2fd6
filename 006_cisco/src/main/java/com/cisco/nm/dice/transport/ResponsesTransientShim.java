/*
 * Serializable listener that forwards every call to a wrapped listener held in a transient field.
 * After deserialization that field is null, so the checks return null and the notifications do
 * nothing.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ResponsesTransientShim implements Serializable, ResponsesListener
{
	public ResponsesTransientShim(ResponsesListener listener)
	{
		_listener = listener;
	}

	public Checkpoint checkAddElement(Response e)
	{
		return _listener == null
			? null
			: _listener.checkAddElement(e);
	}

	public Checkpoint checkRemoveElement(Response e)
	{
		return _listener == null
			? null
			: _listener.checkRemoveElement(e);
	}

	public void elementAdded(Response e)
	{
		if (_listener != null)
		{
			_listener.elementAdded(e);
		}
	}

	public void elementRemoved(Response e)
	{
		if (_listener != null)
		{
			_listener.elementRemoved(e);
		}
	}

	private transient ResponsesListener _listener;
}
