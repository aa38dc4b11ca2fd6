/*
 * Lets a listener that cannot be serialized sit inside a serializable object graph. It forwards
 * all four OwnersListener calls to the wrapped listener, which is held in a transient field.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * This class is responsible for being a Shim for serializable objects.
 */
public
class OwnersTransientShim implements Serializable, OwnersListener

{

    public OwnersTransientShim(
            OwnersListener listener)

    {
        super();
        _listener = listener;
    }

    public Checkpoint checkAddElement(
            Owner e)

    {
        return _listener == null ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(
            Owner e)

    {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(
            Owner e)

    {
        if (_listener != null)
            _listener.elementAdded(e);
    }

    public void elementRemoved(
            Owner e)

    {
        if (_listener != null)
            _listener.elementRemoved(e);
    }

    /**
     * Transient, so after deserialization this is null; the checks then return null and the
     * notifications are dropped.
     */
    private transient OwnersListener _listener;

}
