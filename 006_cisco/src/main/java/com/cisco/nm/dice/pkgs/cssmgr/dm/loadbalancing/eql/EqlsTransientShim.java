package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/*
Holds the real listener in a transient field, so that the listener is not
serialized. Notifications are forwarded only while the listener is set, eg:
...
public void elementRemoved (Eql e) {
	if (_listener != null) {
		_listener.elementRemoved(e);
	}
}
...
*/

public class EqlsTransientShim
	implements Serializable, EqlsListener
{
	/**
	 * Transient, so it is null after deserialization; the shim then drops notifications.
	 */
	private transient EqlsListener _listener;

	public EqlsTransientShim( final EqlsListener listener) {
		super();
		_listener = listener;
	}

    /**
     * With no listener this returns null rather than an allowing Checkpoint.
     */
    public Checkpoint checkAddElement(final Eql e) {
		return (_listener == null) ? null : _listener.checkAddElement(e);
	}

    public Checkpoint checkRemoveElement(final Eql e) {
		return (_listener == null) ? null : _listener.checkRemoveElement(e);
	}

	public void elementAdded(final Eql e) {
		if (_listener == null ) {
			return;
		}
		_listener.elementAdded(e);
	}

	public void elementRemoved(final Eql e) {
		if (_listener == null ) {
			return;
		}
		_listener.elementRemoved(e);
	}
}
