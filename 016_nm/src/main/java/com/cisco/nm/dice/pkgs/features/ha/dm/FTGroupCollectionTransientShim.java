/*
 * Forwards each listener call to a wrapped listener held in a transient field, so the shim can be
 * serialized without it. When that field is null, as it is after default deserialization, the
 * checks return null and the notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class FTGroupCollectionTransientShim
	implements Serializable, FTGroupCollectionListener
{
	private transient FTGroupCollectionListener _listener;

	public FTGroupCollectionTransientShim(FTGroupCollectionListener l) {
		_listener = l;
	}
	
	public Checkpoint checkAddElement(FTGroup v) { 
		return _listener == null ? null : _listener.checkAddElement(v);
	}
	public Checkpoint checkRemoveElement(FTGroup v) { 
		return _listener == null ? null : _listener.checkRemoveElement(v);
	}
	public void elementAdded(FTGroup v) { 
		if (_listener != null)
			_listener.elementAdded(v);
	}
	public void elementRemoved(FTGroup v) { 
		if (_listener != null)
			_listener.elementRemoved(v);
	}
}
