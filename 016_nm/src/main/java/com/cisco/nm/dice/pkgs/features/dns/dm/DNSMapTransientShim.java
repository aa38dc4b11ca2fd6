/*
 * Serializable listener that forwards each DNSMap callback to a wrapped listener held in a
 * transient field. After deserialization that field is null, so both checks return null and both
 * notifications do nothing; the same happens if null was passed to the constructor.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import java.io.Serializable;

public class DNSMapTransientShim implements Serializable, DNSMapListener {
    
    public DNSMapTransientShim(DNSMapListener listener) {
        _listener = listener;
    }
    
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(DNS e) {
        return _listener == null ? null : _listener.checkAddElement(e);
    }
    
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(DNS e) {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }
    
    public void elementAdded(DNS e) {
        if (_listener != null)
            _listener.elementAdded(e);
    }
    
    public void elementRemoved(DNS e) {
        if (_listener != null)
            _listener.elementRemoved(e);
    }
    
    private transient DNSMapListener _listener;
}
