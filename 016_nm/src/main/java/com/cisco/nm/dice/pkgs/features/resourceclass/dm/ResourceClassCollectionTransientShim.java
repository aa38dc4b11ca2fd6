package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * <p>
 * This class is intended to hide a non-<code>Serializable</code> listener
 * from persistence by DICE. A <code>ResourceClassCollectionTransientShim</code> object is installed in place
 * of the target listener. When a transient shim is populated, it passes
 * notifications down to the target listener.
 */
public class ResourceClassCollectionTransientShim
        implements Serializable, ResourceClassCollectionListener
{
    /**
     * Transient, so after deserialization this is null. The check methods then return null and
     * notifications are silently dropped. A null passed to the constructor behaves the same way.
     */
    private transient ResourceClassCollectionListener _listener;

    /**
     * All callbacks received are forwarded to the specified listener.
     *
     * @param listener callbacks will be forwarded to this object.
     */
    public ResourceClassCollectionTransientShim(ResourceClassCollectionListener listener)
    {
        _listener = listener;
    }

    public Checkpoint checkAddElement(ResourceClass v)
    {
        return _listener == null ? null : _listener.checkAddElement(v);
    }

    public Checkpoint checkRemoveElement(ResourceClass v)
    {
        return _listener == null ? null : _listener.checkRemoveElement(v);
    }

    public void elementAdded(ResourceClass v)
    {
        if(_listener != null)
        {
            _listener.elementAdded(v);
        }
    }
    public void elementRemoved(ResourceClass v)
    {
        if(_listener != null)
        {
            _listener.elementRemoved(v);
        }
    }
}
