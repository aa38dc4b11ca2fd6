package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * The VirtualRoutersTransientShim shims events on listers that might not be Serializable and does
 * not serialize their transient listeners.
 */
public class VirtualRoutersTransientShim implements Serializable, VirtualRoutersListener {
	/**
	 * Transient, so after deserialization the listener is null and the shim goes silent.
	 */
	private transient VirtualRoutersListener _listener;

	public VirtualRoutersTransientShim(VirtualRoutersListener listener) {
		_listener = listener;
	}

	public Checkpoint checkAddElement(VirtualRouter e) {
		// Returns null, not a Checkpoint, once the listener is gone.
		return _listener == null ? null : _listener.checkAddElement(e);
	}

	public Checkpoint checkRemoveElement(VirtualRouter e) {
		return _listener == null ? null : _listener.checkRemoveElement(e);
	}

	public void elementAdded(VirtualRouter e) {
		if (_listener != null) _listener.elementAdded(e);
	}

	public void elementRemoved(VirtualRouter e) {
		if (_listener != null) _listener.elementRemoved(e);
	}
}
