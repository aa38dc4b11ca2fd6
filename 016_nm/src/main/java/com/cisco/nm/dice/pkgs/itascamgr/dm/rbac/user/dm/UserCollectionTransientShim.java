/*
 * Forwards every listener call to a wrapped listener kept in a transient field. After
 * deserialization the listener is null, so the check methods return null and the event methods do
 * nothing, while the shim itself still serializes.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class
	UserCollectionTransientShim
	implements Serializable,
		UserCollectionListener
{
	public UserCollectionTransientShim(
		UserCollectionListener listener)
	{
		_listener = listener;
	}
	
	public Checkpoint
	checkAddElement(
		User e)
	{
		return
			_listener == null
			?
			null
			:
			_listener.checkAddElement(e);
	}
	
	public Checkpoint
	checkRemoveElement(
		User e)
	{
		return
			_listener == null
			?
			null
			:
			_listener.checkRemoveElement(e);
	}
	
	public void
	elementAdded(
		User e)
	{
		if (_listener != null)
		{
			_listener.elementAdded(e);
		}
	}
	
	public void
	elementRemoved(
		User e)
	{
		if (_listener != null)
		{
			_listener.elementRemoved(e);
		}
	}

	private transient UserCollectionListener
	_listener;
}
