/*
 * Passes each listener callback on to a wrapped listener kept in a transient field, so the shim
 * can be serialized without the listener. Once the field is null, as after deserialization, checks
 * return null and notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class FTTrackHostCollectionTransientShim implements Serializable, FTTrackHostCollectionListener {
    /**
     * Left out of serialization; it is null after deserialization or when null was passed in.
     */
    private transient FTTrackHostCollectionListener _listener;
    public FTTrackHostCollectionTransientShim(FTTrackHostCollectionListener listener) {
        _listener = listener;
    }
    public Checkpoint checkAddElement(FTTrackHost e) {
        return _listener == null ? null : _listener.checkAddElement(e);
    }
    public Checkpoint checkRemoveElement(FTTrackHost e) {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }
    public void elementAdded(FTTrackHost e) {
        if ( _listener != null ) {
            _listener.elementAdded(e);
        }
    }
    public void elementRemoved(FTTrackHost e) {
        if ( _listener != null ) {
            _listener.elementRemoved(e);
        }
    }
}
