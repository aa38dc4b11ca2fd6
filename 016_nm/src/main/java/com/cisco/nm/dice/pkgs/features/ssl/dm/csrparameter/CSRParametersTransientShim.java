/*
 * Serializable CSRParametersListener that passes every call to a wrapped listener kept in a
 * transient field, so the wrapped listener is never written out with the object that registered
 * the shim.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class CSRParametersTransientShim implements Serializable, CSRParametersListener {
    
    /**
     * Becomes null after deserialization; from then on the checks return null and the notices are
     * dropped until a new shim is registered.
     */
    private transient CSRParametersListener _listener;
    
    public CSRParametersTransientShim(CSRParametersListener listener) {
        _listener = listener;
    }
    
    public Checkpoint checkAddElement(CSRParameter e) {
        return _listener == null ? null : _listener.checkAddElement(e);
    }
    
    public Checkpoint checkRemoveElement(CSRParameter e) {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }
    
    public void elementAdded(CSRParameter e) {
        if (_listener != null) _listener.elementAdded(e);
    }
    
    public void elementRemoved(CSRParameter e) {
        if (_listener != null) _listener.elementRemoved(e);
    }
}
