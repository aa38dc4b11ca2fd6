/*
 * Serializable DomainListsListener that forwards every callback to a wrapped listener kept in a
 * transient field. Once the shim is deserialized, or if it was built with null, that field is
 * null: the checks then return null instead of a Checkpoint, and the notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import java.io.Serializable;

public class DomainListsTransientShim implements Serializable,
        DomainListsListener {
    
    public DomainListsTransientShim(DomainListsListener listener) {
        _listener = listener;
    }
    
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(String e) {
        return _listener == null ? null : _listener.checkAddElement(e);
    }
    
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(
            String e) {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }
    
    public void elementAdded(String e) {
        if (_listener != null)
            _listener.elementAdded(e);
    }
    
    public void elementRemoved(String e) {
        if (_listener != null)
            _listener.elementRemoved(e);
    }
    
    private transient DomainListsListener _listener;
}
