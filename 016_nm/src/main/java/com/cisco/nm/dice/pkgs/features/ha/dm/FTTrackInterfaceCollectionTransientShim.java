/*
 * Forwards each listener call to a wrapped listener held in a transient field, so the shim itself
 * can be serialized while its target is not. After deserialization that field is null: the check
 * methods then return null and the notification methods do nothing.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class FTTrackInterfaceCollectionTransientShim
		implements Serializable, FTTrackInterfaceCollectionListener {
	private transient FTTrackInterfaceCollectionListener _listener;
	
	public FTTrackInterfaceCollectionTransientShim(
			FTTrackInterfaceCollectionListener listener) {
		_listener = listener;
	}
	
	public Checkpoint checkAddElement(FTTrackInterface e) {
		return (_listener == null) ? null : _listener.checkAddElement(e);
	}
	
	public Checkpoint checkRemoveElement(FTTrackInterface e) {
		return (_listener == null) ? null : _listener.checkRemoveElement(e);
	}
	
	public void elementAdded(FTTrackInterface e) {
		if (_listener != null) {
			_listener.elementAdded(e);
		}
	}
	
	public void elementRemoved(FTTrackInterface e) {
		if (_listener != null) {
			_listener.elementRemoved(e);
		}
	}
}
