/*
 * Serializable ContentRulesListener that forwards each call to a wrapped listener held in a
 * transient field.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ContentRulesTransientShim implements Serializable, ContentRulesListener {
    /**
     * Because the field is transient, a deserialized shim holds a null listener; its checks then
     * return null and its notifications do nothing.
     */
    private transient ContentRulesListener _listener;
    
    public ContentRulesTransientShim(ContentRulesListener listener) {
        _listener = listener;
    }
    
    public Checkpoint checkAddElement(ContentRule e) {
        return _listener == null ? null : _listener.checkAddElement(e);
    }
    
    public Checkpoint checkRemoveElement(ContentRule e) {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }
    
    public void elementAdded(ContentRule e) {
        if (_listener != null) {
            _listener.elementAdded(e);
        }
    }
    
    public void elementRemoved(ContentRule e) {
        if (_listener != null) {
            _listener.elementRemoved(e);
        }
    }
}
