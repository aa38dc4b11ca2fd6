/*
 * Serializable listener that forwards each call to a delegate held in a transient field, so
 * default Java serialization leaves the delegate out.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class RuleCollectionTransientShim
        implements Serializable, RuleCollectionListener {

    private transient RuleCollectionListener _listener;


    public RuleCollectionTransientShim(RuleCollectionListener listener) {
        _listener = listener;
    }


    public Checkpoint checkAddElement(Rule e) {
        // With no delegate, both checks answer null and the two notifications below are dropped.
        return _listener == null ? null : _listener.checkAddElement(e);
    }


    public Checkpoint checkRemoveElement(Rule e) {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }


    public void elementAdded(Rule e) {
        if (_listener != null)
            _listener.elementAdded(e);
    }


    public void elementRemoved(Rule e) {
        if (_listener != null)
            _listener.elementRemoved(e);
    }
}
