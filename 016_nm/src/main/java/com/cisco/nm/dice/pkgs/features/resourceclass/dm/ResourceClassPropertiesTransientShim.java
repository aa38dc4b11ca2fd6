package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * <p>
 * This class is intended to hide a non-<code>Serializable</code> listener
 * from persistence by DICE. A <code>ResourceClassPropertiesTransientShim</code> object is installed in place
 * of the target listener. When a transient shim is populated, it passes
 * notifications down to the target listener.
 */
public class ResourceClassPropertiesTransientShim
        implements Serializable, ResourceClassPropertiesListener
{
    /**
     * Transient, so after deserialization this is null. The check methods then return null and
     * notifications are silently dropped. A null passed to the constructor behaves the same way.
     */
    private transient ResourceClassPropertiesListener _listener;

    /**
     * All callbacks received are forwarded to the specified listener.
     *
     * @param listener callbacks will be forwarded to this object.
     */
    public ResourceClassPropertiesTransientShim(ResourceClassPropertiesListener listener)
    {
        _listener = listener;
    }

    public Checkpoint checkAddElement(ResourceClassProperty v)
    {
        return _listener == null ? null : _listener.checkAddElement(v);
    }

    public Checkpoint checkRemoveElement(ResourceClassProperty v)
    {
        return _listener == null ? null : _listener.checkRemoveElement(v);
    }

    public void elementAdded(ResourceClassProperty v)
    {
        if(_listener != null)
        {
            _listener.elementAdded(v);
        }
    }
    public void elementRemoved(ResourceClassProperty v)
    {
        if(_listener != null)
        {
            _listener.elementRemoved(v);
        }
    }
}
