/*
 * Forwards each RulesListener call to a wrapped listener held in a transient field, so the shim
 * itself can be serialized without its target.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

public class RulesTransientShim implements java.io.Serializable, RulesListener {
    /**
     * This field is not written on serialization, so a deserialized shim has null here; its checks
     * then return null and its notices are dropped.
     */
    private transient RulesListener _listener;
    
    public RulesTransientShim(RulesListener listener) {
        _listener = listener; 
    }
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(Rule e) { 
        return _listener == null ? null : _listener.checkAddElement(e);  
    }
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(Rule e) { 
        return _listener == null ? null : _listener.checkRemoveElement(e); 
    }
    public void elementAdded(Rule e) { 
        if (_listener != null) {
            _listener.elementAdded(e); 
        }
    }
    public void elementRemoved(Rule e) { 
        if (_listener != null) {
            _listener.elementRemoved(e); 
        }
    }
}
