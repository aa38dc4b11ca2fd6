/*
 * Forwards each listener call to a wrapped listener held in a transient field, so the shim can be
 * serialized while its target is not. After deserialization that field is null, so the checks
 * return null and notifications are dropped.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.system;

import com.cisco.nm.util.collections.Checkpoint;

public class StaticRouteListTransientShim implements java.io.Serializable, StaticRouteListListener
{
	private transient StaticRouteListListener _listener;

	public StaticRouteListTransientShim(StaticRouteListListener listener)
	{
		_listener = listener;
	}
	
	public Checkpoint checkAddElement(StaticRoute e)
	{
		return _listener == null ? null : _listener.checkAddElement(e);
	}

	public Checkpoint checkRemoveElement(StaticRoute e)
	{
		return _listener == null ? null : _listener.checkRemoveElement(e);
	}

	
	public void elementAdded(StaticRoute e)
	{
		if (_listener != null)
		{
			_listener.elementAdded(e);
		}
	}

	public void elementRemoved(StaticRoute e)
	{
		if (_listener != null)
		{
			_listener.elementRemoved(e);
		}
	}

}
