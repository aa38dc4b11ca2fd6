/*
 * Forwards each listener call to a wrapped listener held in a transient field, so the shim can be
 * serialized without that listener.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public 
class IfTypeName2IfTypeMapTransientShim
implements Serializable, IfTypeName2IfTypeMapListener
{
    /**
     * Being transient, this is null after deserialization; from then on the check methods return
     * null and the notifications are dropped.
     */
    private transient IfTypeName2IfTypeMapListener _listener;

    public IfTypeName2IfTypeMapTransientShim(IfTypeName2IfTypeMapListener listener)
    {
        _listener = listener;
    }

    public Checkpoint
    checkAddElement(InterfaceType e)
    {
        return (_listener == null) ? null : _listener.checkAddElement(e);
    }

    public Checkpoint
    checkRemoveElement(InterfaceType e)
    {
        return (_listener == null) ? null : _listener.checkRemoveElement(e);
    }

    public void
    elementAdded(InterfaceType e)
    {
        if (_listener != null) _listener.elementAdded(e);
    }

    public void
    elementRemoved(InterfaceType e)
    {
        if (_listener != null) _listener.elementRemoved(e);
    }

}
