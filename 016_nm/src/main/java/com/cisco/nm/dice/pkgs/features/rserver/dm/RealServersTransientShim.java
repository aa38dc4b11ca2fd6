/*
 * Wraps a RealServersListener and passes every check and notification through to it unchanged. The
 * wrapped listener is held in a transient field, so serializing the shim leaves it out.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class RealServersTransientShim
implements Serializable,
           RealServersListener
{
    public RealServersTransientShim(RealServersListener listener)
    {
        _listener = listener;
    }

    public Checkpoint checkAddElement(RealServer e)
    {
        return _listener == null ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(RealServer e)
    {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(RealServer e)
    {
        if( _listener != null )
            _listener.elementAdded(e);
    }

    public void elementRemoved(RealServer e)
    {
        if( _listener != null )
            _listener.elementRemoved(e);
    }

    /**
     * Null after default deserialization; then the checks return null and the notifications are
     * skipped.
     */
    private transient RealServersListener _listener;
}
