/*
 * Lets a ZonesMapListener be registered where Serializable is required by forwarding every
 * callback to it. The target is held in a transient field and is not written out. After
 * deserialization the checks return null and the notifications are skipped.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ZonesMapTransientShim
    implements Serializable, ZonesMapListener
{
    public ZonesMapTransientShim(ZonesMapListener listener){
        _listener = listener;
    }

    /**
     * Returns null rather than an allowing Checkpoint when no target is present.
     */
    public Checkpoint checkAddElement(Zone e){
        return _listener == null ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(Zone e){
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(Zone e){
        if( _listener != null ) _listener.elementAdded(e);
    }

    public void elementRemoved(Zone e){
        if( _listener != null ) _listener.elementRemoved(e);
    }

    /**
     * Null after deserialization because the field is transient.
     */
    private transient ZonesMapListener _listener;
}
