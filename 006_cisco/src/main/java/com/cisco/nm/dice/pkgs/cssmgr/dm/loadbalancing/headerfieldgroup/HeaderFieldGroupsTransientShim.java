package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * This class implements a transient shim on the {@link HeaderFieldGroupsListener}
 * interface. It is used to make existing listeners serializable.
 *
 * @see HeaderFieldGroupsListener
 */
public class HeaderFieldGroupsTransientShim
	implements Serializable, HeaderFieldGroupsListener
{
	/**
	 * The wrapped listener.
	 */
	private transient HeaderFieldGroupsListener _listener;

	/**
	 * _listener is transient, so after deserialization it is null and every method does nothing.
	 */
	public HeaderFieldGroupsTransientShim ( HeaderFieldGroupsListener listener)
	{
		_listener = listener;
	}

	public Checkpoint checkAddElement ( HeaderFieldGroup e)
	{
		// With no wrapped listener the check result is null rather than a Checkpoint.
		return _listener == null ? null : _listener.checkAddElement ( e);
	}
	public Checkpoint checkRemoveElement ( HeaderFieldGroup e)
	{
		return _listener == null ? null : _listener.checkRemoveElement ( e);
	}
	public void       elementAdded    ( HeaderFieldGroup e)
	{
		if (_listener != null)
		{
			_listener.elementAdded  ( e);
		}
	}
	public void       elementRemoved  ( HeaderFieldGroup e)
	{
		if (_listener != null)
		{
			_listener.elementRemoved  ( e);
		}
	}
}
