/*
 * Forwards each DomainsListener call to a wrapped listener kept in a transient field, so the shim
 * serializes without the wrapped listener. Once deserialized the field is null, so checks return
 * null and notifications are dropped.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class DomainsTransientShim implements Serializable, DomainsListener
{
    /* constructors */
    public DomainsTransientShim(DomainsListener listener)
        { _listener = listener; }
    /* 'DomainsListener' interface methods */
    public Checkpoint checkAddElement(Domain e)
        { return _listener == null ? null : _listener.checkAddElement(e); }
    public Checkpoint checkRemoveElement(Domain e)
        { return _listener == null ? null : _listener.checkRemoveElement(e); }
    public void elementAdded(Domain e)
        { if (_listener != null) _listener.elementAdded(e); }
    public void elementRemoved(Domain e)
        { if (_listener != null) _listener.elementRemoved(e); }
    private transient DomainsListener _listener;
}
