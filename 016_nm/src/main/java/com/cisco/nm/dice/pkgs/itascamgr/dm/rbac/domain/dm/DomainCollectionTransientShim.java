package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * A serializable wrapper around a transient listener. This instance
 * forwards event calls to the wrapped listener. If the transient
 * field is null, then these calls are a no-op.
 * 
 * The transient field is not restored when this object is
 * deserialized.
 */

public class DomainCollectionTransientShim
implements Serializable, DomainCollectionListener
{
	public DomainCollectionTransientShim(DomainCollectionListener listener) {
		_listener = listener;
	}
	
	private transient DomainCollectionListener _listener;
	
	public Checkpoint checkAddElement(Domain e) {
		// With no listener this returns null rather than a Checkpoint, so callers combining
		// results must accept null.
		return (_listener == null? null: _listener.checkAddElement(e));
	}
	
	public Checkpoint checkRemoveElement(Domain e) {
		return (_listener == null? null: _listener.checkRemoveElement(e));
	}
	
	/**
	 * Silently dropped when the listener was lost in serialization.
	 */
	public void elementAdded(Domain e) {
		if (_listener != null) {
			_listener.elementAdded(e);
		}
	}
	
	public void elementRemoved(Domain e) {
		if (_listener != null) {
			_listener.elementRemoved(e);
		}
	}
}
