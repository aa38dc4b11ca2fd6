/*
 * Forwards every CrlsListener call to a wrapped listener held in a transient field, so a
 * serializable object can register a listener that is not written out with it.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.crl;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class CrlsTransientShim implements Serializable, CrlsListener {

    /**
     * Null after deserialization; the checks then return null and the notices do nothing until a
     * new shim is built.
     */
    private transient CrlsListener _listener;

    public CrlsTransientShim(CrlsListener listener) {
        _listener = listener;
    }

    public Checkpoint checkAddElement(Crl e) {
        return _listener == null ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(Crl e) {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(Crl e) {
        if (_listener != null)
            _listener.elementAdded(e);
    }

    public void elementRemoved(Crl e) {
        if (_listener != null)
            _listener.elementRemoved(e);
    }
}
