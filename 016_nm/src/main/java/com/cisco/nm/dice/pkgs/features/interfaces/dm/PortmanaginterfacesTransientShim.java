/*
 * Serializable listener that forwards every call to a wrapped listener. That listener is
 * transient, so it is not written out when the shim is serialized.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class PortmanaginterfacesTransientShim implements Serializable, PortmanaginterfacesListener {
    public PortmanaginterfacesTransientShim(PortmanaginterfacesListener listener) {
        _listener = listener;
    }
    /**
     * Null after deserialization; the check methods then return null and the notifications do
     * nothing.
     */
    private transient PortmanaginterfacesListener _listener;
    public Checkpoint checkAddElement(Portmanaginterface e) {
        // Returns null, not a Checkpoint, when no listener is attached.
        return _listener == null ? null : _listener.checkAddElement(e);
    }
    public Checkpoint checkRemoveElement(Portmanaginterface e) {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }
    public void elementAdded(Portmanaginterface e) {
        if (_listener != null) _listener.elementAdded(e);
    }
    public void elementRemoved(Portmanaginterface e) {
        if (_listener != null) _listener.elementRemoved(e);
    }
}
