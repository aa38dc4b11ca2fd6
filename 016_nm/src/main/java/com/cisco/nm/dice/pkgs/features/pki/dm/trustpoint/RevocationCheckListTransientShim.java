/*
 * Wraps another listener so that it can be registered in a serialized list without being
 * serialized itself. Calls pass through while the wrapped listener is held. After deserialization
 * _listener is null, so the checks return null and the notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * A serializable RevocationCheckListListener that forwards to a listener which is not serialized
 */
public class
RevocationCheckListTransientShim
    implements Serializable,
               RevocationCheckListListener
{
    /**
     * Transient, so serialization skips it and a deserialized shim has no listener.
     */
    private transient RevocationCheckListListener _listener;

    public RevocationCheckListTransientShim(RevocationCheckListListener listener)
    {
        _listener = listener;
    }

    public Checkpoint checkAddElement(RevocationCheckType e)
    {
        // Returns null rather than a Checkpoint when no listener is held, and RevocationCheckList
        // then passes that null on to consolidation.
        return (_listener == null) ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(RevocationCheckType e)
    {
        return (_listener == null) ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(RevocationCheckType e)
    {
        // With no listener held, the notification is dropped silently.
        if (_listener != null) {
            _listener.elementAdded(e);
        }
    }

    public void elementRemoved(RevocationCheckType e)
    {
        if (_listener != null) {
            _listener.elementRemoved(e);
        }
    }
}
