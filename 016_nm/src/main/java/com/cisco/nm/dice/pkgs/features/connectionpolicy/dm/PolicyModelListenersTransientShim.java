/*
 * Forwards each PolicyModelListenersListener callback to a wrapped listener held in a transient
 * field, so the shim can be serialized without the listener. After deserialization _listener is
 * null; from then on the checks return null and the notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

public class PolicyModelListenersTransientShim implements java.io.Serializable, PolicyModelListenersListener {

    private transient PolicyModelListenersListener _listener;

    public PolicyModelListenersTransientShim(PolicyModelListenersListener listener) {
	_listener = listener;
    }

    public com.cisco.nm.util.collections.Checkpoint checkAddElement(PolicyModelListenerIf e) {
	return _listener == null ? null : _listener.checkAddElement(e);
    }

    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(PolicyModelListenerIf e) {
	return _listener == null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(PolicyModelListenerIf e) {
	if (_listener != null) {
	    _listener.elementAdded(e);
	}
    }

    public void elementRemoved(PolicyModelListenerIf e) {
	if (_listener != null) {
	    _listener.elementRemoved(e);
	}
    }

}
