package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * Delegates listener notification to its internally-stored delegate,
 * which can be nullified (and re-established) without affecting the
 * serializability of the object hosting the reference to this class.
 */
public
class RedundantVIPsTransientShim implements Serializable, RedundantVIPsListener
{
    public RedundantVIPsTransientShim(RedundantVIPsListener listener)
    {
        _listener = listener;
    }

    /**
     * Transient, so after deserialization the delegate is null until a new shim is built, and
     * every call becomes a no-op.
     */
    private transient RedundantVIPsListener _listener;

    public Checkpoint checkAddElement(RedundantVIP e)
    {
        // With no delegate this returns null, not a Checkpoint, and callers receive it as is.
        return (_listener == null) ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(RedundantVIP e)
    {
        return (_listener == null) ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(RedundantVIP e)
    {
        if (_listener != null) { _listener.elementAdded(e); }
    }

    public void elementRemoved(RedundantVIP e)
    {
        if (_listener != null) { _listener.elementRemoved(e); }
    }
}
