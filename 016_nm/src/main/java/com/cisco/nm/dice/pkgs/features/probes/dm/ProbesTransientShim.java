/*
 * A serializable listener that passes each call to a wrapped listener held in a transient field.
 * After deserialization that field is null, so the check methods return null and notices are
 * dropped.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ProbesTransientShim implements Serializable,
										   ProbesListener
{
	public ProbesTransientShim(ProbesListener listener)
	{
		_listener = listener;
	}
	
	public Checkpoint checkAddElement(Probe e)
	{
		return _listener == null ? null : _listener.checkAddElement(e);
	}
	
	public Checkpoint checkRemoveElement(Probe e)
	{
		return _listener == null ? null : _listener.checkRemoveElement(e);
	}
	
	public void elementAdded(Probe e)
	{
		if (_listener != null) {
			_listener.elementAdded(e);
		}
	}
	
	public void elementRemoved(Probe e)
	{
		if (_listener != null) {
			_listener.elementRemoved(e);
		}
	}
	
	private transient ProbesListener _listener;
}
