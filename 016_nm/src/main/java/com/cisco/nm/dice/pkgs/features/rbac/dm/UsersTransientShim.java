/*
 * Forwards each UsersListener call to a wrapped listener held in a transient field, so the shim
 * itself can be serialized without its target.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

public class UsersTransientShim implements java.io.Serializable, UsersListener {
    /**
     * This field is not written on serialization, so a deserialized shim has null here; its checks
     * then return null and its notices are dropped.
     */
    private transient UsersListener _listener;
    
    public UsersTransientShim(UsersListener listener) {
        _listener = listener; 
    }
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(User e) { 
        return _listener == null ? null : _listener.checkAddElement(e);  
    }
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(User e) { 
        return _listener == null ? null : _listener.checkRemoveElement(e); 
    }
    public void elementAdded(User e) { 
        if (_listener != null) {
            _listener.elementAdded(e); 
        }
    }
    public void elementRemoved(User e) { 
        if (_listener != null) {
            _listener.elementRemoved(e); 
        }
    }
}
