/*
 * Forwards listener calls to a listener held in a transient field, so the shim can be serialized
 * without it. After deserialization, checks return null and notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class FTTrackHSRPCollectionTransientShim implements Serializable, FTTrackHSRPCollectionListener {

	private transient FTTrackHSRPCollectionListener  _listener;

	public FTTrackHSRPCollectionTransientShim(FTTrackHSRPCollectionListener l)
		{
		_listener = l;
		}


	public Checkpoint checkAddElement (FTTrackHSRP e)
		{
		// A null result comes back whenever no listener is held.
		return (_listener == null ? null : _listener.checkAddElement(e));
		}


	public Checkpoint checkRemoveElement (FTTrackHSRP e)
		{
		return (_listener == null ? null : _listener.checkRemoveElement(e));
		}


	public void elementAdded (FTTrackHSRP e)
		{
		if (_listener != null)
			_listener.elementAdded(e);
		}


	public void elementRemoved (FTTrackHSRP e)
		{
		if (_listener != null)
			_listener.elementRemoved(e);
		}

}
