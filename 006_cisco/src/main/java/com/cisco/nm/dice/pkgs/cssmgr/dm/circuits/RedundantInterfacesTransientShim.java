package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 *  This class make it possible to wrap an RedundantInterfacesListener and make
 *  it behave serializably.  This means that when serialized, listener
 *  will be transient, but when deserialized, it will be restored as
 *  null.
 */
public class RedundantInterfacesTransientShim
    implements Serializable, RedundantInterfacesListener
{
    public RedundantInterfacesTransientShim(RedundantInterfacesListener listener)
    {
        _listener = listener;
    }

    /**
     * After deserialization the transient listener is null. Checks then return null instead of a
     * Checkpoint, and notifications are dropped.
     */
    public Checkpoint checkAddElement(RedundantInterface e)
    {
        return (_listener == null) ? null : _listener.checkAddElement(e);
    }
 
    public Checkpoint checkRemoveElement(RedundantInterface e)
    {
        return (_listener == null) ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(RedundantInterface e)
    {
        if (_listener != null)
        {
            _listener.elementAdded(e);
        }
    }

    public void elementRemoved(RedundantInterface e)
    {
        if (_listener != null)
        {
            _listener.elementRemoved(e);
        }
    }

    /**
     * This field is transient, so it is not written when serialized and is null after reading
     * back.
     */
    private transient RedundantInterfacesListener _listener;
}
