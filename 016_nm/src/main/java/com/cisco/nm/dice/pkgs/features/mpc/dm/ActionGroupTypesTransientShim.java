package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * This class is a Serializable shim that passes listener requests on to the
 * contained listener. The contained listener is transient, so it is dropped
 * on serialization; afterwards the requests are ignored.
 */
public class ActionGroupTypesTransientShim implements Serializable, ActionGroupTypesListener {
    /**
     * Null after deserialization, which turns every callback below into a no-op.
     */
    private transient ActionGroupTypesListener _listener;
    public ActionGroupTypesTransientShim(ActionGroupTypesListener listener) {
	_listener = listener;
    }
    public Checkpoint checkAddElement(ActionGroupType e) {
	// Returns null instead of a Checkpoint once the listener is gone, so callers must accept a
	// null answer.
	return _listener == null ? null : _listener.checkAddElement(e);
    }
    public Checkpoint checkRemoveElement(ActionGroupType e) {
	return _listener == null ? null : _listener.checkRemoveElement(e);
    }
    public void elementAdded(ActionGroupType e) {
	if (_listener != null) _listener.elementAdded(e);
    }
    public void elementRemoved(ActionGroupType e) {
	if (_listener != null) _listener.elementRemoved(e);
    }
}
