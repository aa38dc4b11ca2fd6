package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * This class implements a transient shim on the {@link HeaderFieldsListener}
 * interface. It is used to make existing listeners serializable.
 *
 * @see HeaderFieldsListener
 */
public class HeaderFieldsTransientShim
	implements Serializable, HeaderFieldsListener
{
	/**
	 * The wrapped listener.
	 */
	private transient HeaderFieldsListener _listener;

	/**
	 * _listener is transient, so a deserialized shim wraps nothing and forwards no events.
	 */
	public HeaderFieldsTransientShim ( HeaderFieldsListener listener)
	{
		_listener = listener;
	}

	public Checkpoint checkAddElement ( HeaderField e)
	{
		// Without a wrapped listener the check returns null rather than a Checkpoint.
		return _listener == null ? null : _listener.checkAddElement ( e);
	}
	public Checkpoint checkRemoveElement ( HeaderField e)
	{
		return _listener == null ? null : _listener.checkRemoveElement ( e);
	}
	public void       elementAdded    ( HeaderField e)
	{
		if (_listener != null)
		{
			_listener.elementAdded  ( e);
		}
	}
	public void       elementRemoved  ( HeaderField e)
	{
		if (_listener != null)
		{
			_listener.elementRemoved  ( e);
		}
	}
}
