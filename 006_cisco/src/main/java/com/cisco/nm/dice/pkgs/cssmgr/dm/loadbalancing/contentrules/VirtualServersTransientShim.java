/*
 * Passes every listener call to a wrapped listener kept in a transient field, so serializing the
 * shim leaves that listener out. After deserialization the field is null: both checks return null
 * and both notices do nothing.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class VirtualServersTransientShim implements Serializable, VirtualServersListener {
    private transient VirtualServersListener _listener;

    public VirtualServersTransientShim(VirtualServersListener listener) {
        _listener = listener;
    }

    public Checkpoint checkAddElement(VIP e) {
        return _listener == null ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(VIP e) {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(VIP e) {
        if (_listener != null)
            _listener.elementAdded(e);
    }

    public void elementRemoved(VIP e) {
        if (_listener != null)
            _listener.elementRemoved(e);
    }
}
