/*
 * Forwards each listener callback to a wrapped VlanInterfaceMapListener while implementing
 * Serializable itself. The wrapped listener is held in a transient field, so it is not written
 * out; once the field is null, checks return a null Checkpoint and add or remove notifications do
 * nothing.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class VlanInterfaceMapTransientShim
    implements Serializable, VlanInterfaceMapListener
{
    public VlanInterfaceMapTransientShim(VlanInterfaceMapListener listener){
        _listener = listener;
    }

    public Checkpoint checkAddElement(VlanInterface e){
        return _listener == null ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(VlanInterface e){
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(VlanInterface e){
        if( _listener != null ) _listener.elementAdded(e);
    }

    public void elementRemoved(VlanInterface e){
        if( _listener != null ) _listener.elementRemoved(e);
    }

    /**
     * Transient, so a deserialized shim holds null here and acts as a no-op forwarder.
     */
    private transient VlanInterfaceMapListener _listener;
}
